package com.elvera.azil.ui.feed.addstory.view.activity;

import unnamed.StoryViewModel;
import unnamed.dh2;
import unnamed.ff;
import unnamed.k11;
import unnamed.ph2;
import unnamed.wh2;
import unnamed.yt2;

/**
 * Supplies the StoryViewModel for the lazy field, bound to the given owner.
 */
public final class ViewModelInjector extends ph2 implements dh2 {
    public final ff owner;
    public final yt2 qualifier;
    public final dh2 parameters;

    @Override
    public Object invoke() {
        ff owner = this.owner;
        yt2 qualifier = this.qualifier;
        dh2 parameters = this.parameters;
        // The qualifier and parameters are passed on as given; AddStoryActivity sets both to null.
        return k11.a(owner, wh2.a(StoryViewModel.class), qualifier, parameters);
    }

    public ViewModelInjector(ff owner, yt2 qualifier, dh2 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
