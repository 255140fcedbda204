package com.elvera.azil.ui.feed.addstory.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvera.azil.R;
import com.elvera.data.networking.model.feed.body.StoryImage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.Action;
import unnamed.AdapterListener;
import unnamed.AdoptionState;
import unnamed.ClickGuard;
import unnamed.DebouncedClickListener;
import unnamed.GalleryUriHandler;
import unnamed.GridSpacingDecoration;
import unnamed.HideKeyboard;
import unnamed.ImagePickerActivity;
import unnamed.ImagePickerDialog;
import unnamed.ImageUriHandler;
import unnamed.ListState;
import unnamed.Loading;
import unnamed.NoInternet;
import unnamed.OptionClickHandler;
import unnamed.ServerError;
import unnamed.SetUserData;
import unnamed.SpanSizeLookup;
import unnamed.StateObserver;
import unnamed.StoryImageAdapter;
import unnamed.StoryPublisher;
import unnamed.StoryViewModel;
import unnamed.TextChangeHandler;
import unnamed.TextWatcherAdapter;
import unnamed.TogglePublishButton;
import unnamed.ToggleVisibility;
import unnamed.TouchHandler;
import unnamed.ViewIds;
import unnamed.ViewUtils;
import unnamed.ad;
import unnamed.bj2;
import unnamed.dh2;
import unnamed.k11;
import unnamed.lf2;
import unnamed.lg2;
import unnamed.li2;
import unnamed.oh2;
import unnamed.ph2;
import unnamed.qd;
import unnamed.rh2;
import unnamed.uh2;
import unnamed.v1;
import unnamed.wh2;
import unnamed.zd;

/**
 * Lets the user write a story with images; the images are kept both in the adapter and in the view
 * model's story data.
 */
public final class AddStoryActivity extends ImagePickerActivity {

    //region initialization
    public static final li2[] PROPERTIES;

    /**
     * Both fields are lazy, so the view model and adapter are created on first use, not when the
     * activity is built.
     */
    public final lf2 viewModelDelegate = k11.a(new ViewModelInjector(this, null, null));
    public final lf2 adapterDelegate;

    static {
        li2[] properties = new li2[2];
        rh2 viewModelProperty = new rh2(wh2.a(AddStoryActivity.class), "viewModel",
                "getViewModel()Lcom/elvera/azil/ui/feed/addstory/presentation/AddStoryViewModel;");
        wh2.a(viewModelProperty);
        properties[0] = viewModelProperty;
        rh2 adapterProperty = new rh2(wh2.a(AddStoryActivity.class), "adapter",
                "getAdapter()Lcom/elvera/azil/ui/feed/addstory/view/adapter/StoryImageAdapter;");
        wh2.a(adapterProperty);
        properties[1] = adapterProperty;
        PROPERTIES = properties;
    }

    public AddStoryActivity() {
        // creates the image adapter lazily
        final class AdapterFactory extends ph2 implements dh2 {
            @Override
            public Object invoke() {
                return new StoryImageAdapter(new AdapterListener(AddStoryActivity.this));
            }

            public AdapterFactory() {
                super(0);
            }
        }
        adapterDelegate = k11.a(new AdapterFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_post_content);

        // Initialize arrangement and adapter of the image grid
        GridLayoutManager gridLayout = new GridLayoutManager(this, 2);
        // Two columns, with span sizes set by this lookup.
        gridLayout.g = new SpanSizeLookup();

        RecyclerView photos = (RecyclerView) findCachedView(ViewIds.photos);
        oh2.a(photos, "photos");
        photos.setLayoutManager(gridLayout);

        ((RecyclerView) findCachedView(ViewIds.photos)).addItemDecoration(new GridSpacingDecoration(this, R.dimen.grid_view_spacing));

        RecyclerView photos1 = (RecyclerView) findCachedView(ViewIds.photos);
        oh2.a(photos1, "photos");
        photos1.setAdapter(getAdapter());

        // Buttons click listeners
        ImageView back = (ImageView) findCachedView(ViewIds.back);
        // The click-time reference starts at 0 so the first click always goes through; clicks
        // within 1000 ms after it are ignored.
        uh2 backClickTime = ClickGuard.newClickTimeRef(back, "back");
        backClickTime.e = 0L;
        back.setOnClickListener(new DebouncedClickListener(0, 1000L, backClickTime, this));

        // "EditText" view listener which handles text input changes
        EditText descriptionInput = (EditText) findCachedView(ViewIds.descriptionInput);
        oh2.a(descriptionInput, "descriptionInput");
        descriptionInput.addTextChangedListener(new TextWatcherAdapter(new TextChangeHandler(this)));

        // Entire screen touch listener
        View rootLayout = (ConstraintLayout) findCachedView(ViewIds.rootLayout);
        oh2.a(rootLayout, "rootLayout");
        rootLayout.setOnTouchListener(new TouchHandler(this));

        // Buttons click listeners
        Button finish = (Button) findCachedView(ViewIds.finishAddingPost);
        uh2 finishClickTime = ClickGuard.newClickTimeRef(finish, "finishAddingPost");
        finishClickTime.e = 0L;
        finish.setOnClickListener(new DebouncedClickListener(1, 1000L, finishClickTime, this));

        TextView publish = (TextView) findCachedView(ViewIds.publish);
        uh2 publishClickTime = ClickGuard.newClickTimeRef(publish, "publish");
        publishClickTime.e = 0L;
        publish.setOnClickListener(new DebouncedClickListener(2, 1000L, publishClickTime, this));

        View success = findCachedView(ViewIds.success);
        oh2.a(success, "success");
        uh2 successClickTime = new uh2();
        successClickTime.e = 0L;
        success.setOnClickListener(new DebouncedClickListener(3, 1000L, successClickTime, this));

        // Add photos click listener
        View addPhotosContainer = (LinearLayout) findCachedView(ViewIds.addPhotosContainer);
        oh2.a(addPhotosContainer, "addPhotosContainer");
        uh2 addPhotosClickTime = new uh2();
        addPhotosClickTime.e = 0L;
        addPhotosContainer.setOnClickListener(new DebouncedClickListener(4, 1000L, addPhotosClickTime, this));

        getViewModel().progressState.a(this, new StateObserver(0, this));
        getViewModel().actionEvent.a(this, new StateObserver(1, this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissions == null) {
            oh2.a("permissions");
            throw null;
        }
        if (grantResults == null) {
            oh2.a("grantResults");
            throw null;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Acts only when there is at least one result and the first is granted; request code 1
        // opens the gallery, 2 the camera.
        if (grantResults.length == 0 ^ true && grantResults[0] == 0) {
            if (requestCode != 1) {
                if (requestCode == 2) {
                    startCameraCapture(new ImageUriHandler(this));
                }
            } else {
                startGalleryPick(new GalleryUriHandler(this));
            }
        }
    }
    //endregion


    //region observables
    public static final void renderState(AddStoryActivity activity, Action action) {
        if (activity == null) {
            throw null;
        }
        if (action instanceof TogglePublishButton) {
            if (((TogglePublishButton) action).enabled) {
                TextView publish = (TextView) activity.findCachedView(ViewIds.publish);
                oh2.a(publish, "publish");
                ViewUtils.enable(publish);
            } else {
                TextView publish = (TextView) activity.findCachedView(ViewIds.publish);
                oh2.a(publish, "publish");
                ViewUtils.disable(publish);
            }
        } else if (action instanceof ToggleVisibility) {
            boolean visible = ((ToggleVisibility) action).visible;
            LinearLayout addPhotosContainer = (LinearLayout) activity.findCachedView(ViewIds.addPhotosContainer);
            oh2.a(addPhotosContainer, "addPhotosContainer");
            ViewUtils.setVisible(addPhotosContainer, visible);
            // Hiding the add-photos control means the image limit was reached, so the user is told
            // why.
            if (!visible) {
                ConstraintLayout rootLayout = (ConstraintLayout) activity.findCachedView(ViewIds.rootLayout);
                oh2.a(rootLayout, "rootLayout");
                ViewUtils.showMessageRes(R.string.image_limit_reached, rootLayout);
            }
        } else if (oh2.a(action, HideKeyboard.INSTANCE)) {
            ConstraintLayout rootLayout = (ConstraintLayout) activity.findCachedView(ViewIds.rootLayout);
            oh2.a(rootLayout, "rootLayout");
            ViewUtils.hideKeyboard(rootLayout);
        } else if (action instanceof SetUserData) {
            SetUserData userData = (SetUserData) action;
            String name = userData.name;
            String image = userData.image;
            TextView author = (TextView) activity.findCachedView(ViewIds.author);
            oh2.a(author, "author");
            author.setText(name);
            ViewUtils.loadImage((CircleImageView) activity.findCachedView(ViewIds.authorPhoto), image, R.drawable.icn_avatar);
        }
    }

    /**
     * Every state except Loading hides the progress bar; only the adoption state shows the success
     * view.
     */
    public static final void renderProgress(AddStoryActivity activity, ListState state) {
        if (activity == null) {
            throw null;
        }
        if (state instanceof AdoptionState) {
            ProgressBar progressBar = (ProgressBar) activity.findCachedView(ViewIds.progressBar);
            oh2.a(progressBar, "progressBar");
            activity.hideProgress(progressBar);
            View success = activity.findCachedView(ViewIds.success);
            oh2.a(success, "success");
            ViewUtils.show(success);
        } else if (state instanceof ServerError) {
            ProgressBar progressBar = (ProgressBar) activity.findCachedView(ViewIds.progressBar);
            oh2.a(progressBar, "progressBar");
            activity.hideProgress(progressBar);
        } else if (state instanceof Loading) {
            ProgressBar progressBar = (ProgressBar) activity.findCachedView(ViewIds.progressBar);
            oh2.a(progressBar, "progressBar");
            activity.showProgress(progressBar);
        } else if (state instanceof NoInternet) {
            ProgressBar progressBar = (ProgressBar) activity.findCachedView(ViewIds.progressBar);
            oh2.a(progressBar, "progressBar");
            activity.hideProgress(progressBar);
            String string = activity.getString(R.string.error_no_internet);
            oh2.a(string, "getString(R.string.error_no_internet)");
            ConstraintLayout rootLayout = (ConstraintLayout) activity.findCachedView(ViewIds.rootLayout);
            oh2.a(rootLayout, "rootLayout");
            ViewUtils.showMessage(string, rootLayout);
        }
    }
    //endregion


    //region viewModel
    public final StoryViewModel getViewModel() {
        lf2 lazy = viewModelDelegate;
        li2 property = PROPERTIES[0];
        return (StoryViewModel) lazy.getValue();
    }

    public static final StoryViewModel access$getViewModel(AddStoryActivity activity) {
        return activity.getViewModel();
    }

    /**
     * New images go at imageCount, so any entries after the added images stay at the end.
     */
    public static final void addImage(AddStoryActivity activity, String uri) {
        StoryImageAdapter adapter = activity.getAdapter();
        StoryImage image = new StoryImage(uri, null, 2, null);
        // Shifts later entries one place to the right.
        adapter.images.add(adapter.imageCount, image);
        adapter.imageCount++;
        adapter.notifyDataSetChanged();
    }

    /**
     * The position points into both the adapter list and the view model's image list, so both
     * lists must stay in the same order.
     */
    public static final void removeImage(AddStoryActivity activity, int position) {
        StoryImageAdapter adapter = activity.getAdapter();
        adapter.images.remove(position);
        adapter.imageCount--;
        adapter.notifyDataSetChanged();

        StoryViewModel viewModel = activity.getViewModel();
        viewModel.storyData.getImages().remove(position);
        // Run after removal so the add button can show again once below the limit.
        viewModel.refreshAddButton();
    }

    public final StoryImageAdapter getAdapter() {
        lf2 lazy = adapterDelegate;
        li2 property = PROPERTIES[1];
        return (StoryImageAdapter) lazy.getValue();
    }

    public static final void finishWithResult(AddStoryActivity activity) {
        if (activity == null) {
            throw null;
        }
        activity.setResult(RESULT_OK, new Intent());
        activity.finish();
    }

    public static final void publishStory(AddStoryActivity activity) {
        StoryViewModel viewModel = activity.getViewModel();
        StoryImageAdapter adapter = activity.getAdapter();
        if (adapter == null) {
            throw null;
        }

        // keep only images that have a path
        ArrayList images = new ArrayList<>();
        for (StoryImage image : adapter.images) {
            String path = image.getPath();
            if (!(path == null || bj2.b(path))) {
                images.add(image);
            }
        }
        // Loading is shown and the keyboard hidden before the network check, so a NoInternet state
        // follows the loading state.
        ClickGuard.setLoading(viewModel.progressState);
        viewModel.actionEvent.b(HideKeyboard.INSTANCE);

        ArrayList imageParts = new ArrayList<>();
        for (StoryImage image : (ArrayList<StoryImage>) images) {
            // Only paths that pass the check become upload parts; the rest are skipped quietly.
            if (ViewUtils.isValidPath(image.getPath())) {
                imageParts.add(ViewUtils.fromPath(String.valueOf(image.getPath())));
            }
        }

        if (viewModel.getNetworkHelper().isConnected()) {
            lg2 context = ClickGuard.backgroundContext();
            k11.a(v1.a(viewModel), context, null, new StoryPublisher(null, viewModel, imageParts), 2, null);
        } else {
            viewModel.progressState.b(NoInternet.INSTANCE);
        }

        TextView publish = (TextView) activity.findCachedView(ViewIds.publish);
        oh2.a(publish, "publish");
        // Disabled at once so publish cannot be started twice; renderState enables it again when
        // told to.
        ViewUtils.disable(publish);
    }

    public static final void openImagePicker(AddStoryActivity activity) {
        if (activity == null) {
            throw null;
        }
        Fragment fragment = ImagePickerDialog.Companion.newInstance(new OptionClickHandler(0, activity), new OptionClickHandler(1, activity));
        qd fragmentManager = activity.c();
        if (fragmentManager == null) {
            throw null;
        }
        zd transaction = new ad(fragmentManager);
        // Adds the dialog with no container view, so it is shown on its own and not placed in the
        // layout.
        transaction.a(0, fragment, fragment.getTag(), 1);
        transaction.b();
    }

    public static final void openCamera(AddStoryActivity activity) {
        if (activity == null) {
            throw null;
        }
        activity.startCameraCapture(new ImageUriHandler(activity));
    }

    public static final void openGallery(AddStoryActivity activity) {
        if (activity == null) {
            throw null;
        }
        activity.startGalleryPick(new GalleryUriHandler(activity));
    }
    //endregion


    //region view
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public HashMap viewCache;
    //endregion
}
