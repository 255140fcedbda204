package unnamed;

public abstract class PlacesState {
    public PlacesState() {
    }

    public PlacesState(ConstructorMarker constructorMarker) {
        this();
    }
}
