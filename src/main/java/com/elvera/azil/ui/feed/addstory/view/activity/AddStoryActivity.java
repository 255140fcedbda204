/*
 * Drives the screen for composing a story: the author's name and photo, a description, a
 * two-column grid of picked images, and publishing. onCreate wires the views, the click listeners
 * and a text watcher that forwards each edit to StoryViewModel, then observes two LiveData
 * streams: resultLiveData feeds renderProgress with the request outcome and errorLiveData feeds
 * renderState with UI actions. Images come from the camera or the gallery through ImageUriHandler.
 * addImage edits the adapter's list, and removeImage edits both that list and the view model's
 * story images. The view model and the adapter are lazy and are created on first use, and views
 * are looked up once and then served from viewCache.
 */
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

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import unnamed.AddStoryClickListener;
import unnamed.AddStoryPublishContinuationKt;
import unnamed.DataState;
import unnamed.GridSpacingDecoration;
import unnamed.HideKeyboard;
import unnamed.ImagePickerActivity;
import unnamed.ImagePickerDialog;
import unnamed.ImageUriHandler;
import unnamed.Loading;
import unnamed.NoInternet;
import unnamed.ServerError;
import unnamed.SetUserData;
import unnamed.StoryAction;
import unnamed.StoryImageAdapter;
import unnamed.StoryViewModel;
import unnamed.SuccessResult;
import unnamed.TextWatcherAdapter;
import unnamed.TogglePublishButton;
import unnamed.ToggleVisibility;
import unnamed.ViewIds;
import unnamed.ViewUtils;

/**
 * Inherits startCameraCapture and startGalleryPick, which the permission result and the picker
 * callbacks below call.
 */
public final class AddStoryActivity extends ImagePickerActivity {

    //region initialization
    public static final KProperty[] PROPERTIES;

    /**
     * Resolves StoryViewModel through ViewModelInjector on the first getViewModel call, with no
     * qualifier and no parameters.
     */
    public final Lazy viewModelDelegate = LazyKt.lazy(new ViewModelInjector(this, null, null));
    public final Lazy adapterDelegate;

    static {
        // Kotlin property references for viewModel and adapter, stored at indexes 0 and 1 so that
        // getViewModel and getAdapter each pair a lazy delegate with its property.
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl viewModelProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AddStoryActivity.class), "viewModel",
                "getViewModel()Lcom/elvera/azil/ui/feed/addstory/presentation/AddStoryViewModel;");
        Reflection.property1(viewModelProperty);
        properties[0] = viewModelProperty;
        PropertyReference1Impl adapterProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AddStoryActivity.class), "adapter",
                "getAdapter()Lcom/elvera/azil/ui/feed/addstory/view/adapter/StoryImageAdapter;");
        Reflection.property1(adapterProperty);
        properties[1] = adapterProperty;
        PROPERTIES = properties;
    }

    public AddStoryActivity() {
        // creates the image adapter lazily
        final class AdapterFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // Each removal callback from the adapter passes the tapped position to
                // removeImage, which updates the adapter and the view model together.
                return new StoryImageAdapter(position -> { removeImage(AddStoryActivity.this, position); return Unit.INSTANCE; });
            }

            public AdapterFactory() {
                super(0);
            }
        }
        // Built lazily, so the adapter and its callback into this activity exist only after
        // getAdapter is first called.
        adapterDelegate = LazyKt.lazy(new AdapterFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_post_content);

        // Initialize arrangement and adapter of the image grid
        GridLayoutManager gridLayout = new GridLayoutManager(this, 2);
        // Each cell spans one of the two columns, so the images fill the grid two per row.
        gridLayout.setSpanSizeLookup(new GridLayoutManager.DefaultSpanSizeLookup());

        RecyclerView photos = (RecyclerView) findCachedView(ViewIds.photos);
        Intrinsics.checkNotNullExpressionValue(photos, "photos");
        photos.setLayoutManager(gridLayout);

        ((RecyclerView) findCachedView(ViewIds.photos)).addItemDecoration(new GridSpacingDecoration(this, R.dimen.grid_view_spacing));

        RecyclerView photos1 = (RecyclerView) findCachedView(ViewIds.photos);
        Intrinsics.checkNotNullExpressionValue(photos1, "photos");
        // This first getAdapter call creates the lazy adapter. addImage, removeImage and
        // publishStory later use this same instance.
        photos1.setAdapter(getAdapter());

        // Buttons click listeners
        ImageView back = (ImageView) findCachedView(ViewIds.back);
        // Each listener gets a distinct action code from 0 to 4, the same value 1000 and its own
        // long cell starting at zero, so state kept for one button is never shared with another.
        Ref.LongRef backClickTime = new Ref.LongRef();
        backClickTime.element = 0L;
        back.setOnClickListener(new AddStoryClickListener(0, 1000L, backClickTime, this));

        // "EditText" view listener which handles text input changes
        EditText descriptionInput = (EditText) findCachedView(ViewIds.descriptionInput);
        Intrinsics.checkNotNullExpressionValue(descriptionInput, "descriptionInput");
        // Each change to the description goes to the view model as it happens.
        descriptionInput.addTextChangedListener(new TextWatcherAdapter(text -> { getViewModel().onTextChanged(text); return Unit.INSTANCE; }));

        // Entire screen touch listener
        View rootLayout = (ConstraintLayout) findCachedView(ViewIds.rootLayout);
        Intrinsics.checkNotNullExpressionValue(rootLayout, "rootLayout");
        // Returning false leaves the touch unconsumed, so hiding the keyboard does not block other
        // handling of the same event.
        rootLayout.setOnTouchListener((v, event) -> { ViewUtils.hideKeyboard(v); return false; });

        // Buttons click listeners
        Button finish = (Button) findCachedView(ViewIds.finishAddingPost);
        Ref.LongRef finishClickTime = new Ref.LongRef();
        finishClickTime.element = 0L;
        finish.setOnClickListener(new AddStoryClickListener(1, 1000L, finishClickTime, this));

        TextView publish = (TextView) findCachedView(ViewIds.publish);
        Ref.LongRef publishClickTime = new Ref.LongRef();
        publishClickTime.element = 0L;
        publish.setOnClickListener(new AddStoryClickListener(2, 1000L, publishClickTime, this));

        View success = findCachedView(ViewIds.success);
        Intrinsics.checkNotNullExpressionValue(success, "success");
        Ref.LongRef successClickTime = new Ref.LongRef();
        successClickTime.element = 0L;
        success.setOnClickListener(new AddStoryClickListener(3, 1000L, successClickTime, this));

        // Add photos click listener
        View addPhotosContainer = (LinearLayout) findCachedView(ViewIds.addPhotosContainer);
        Intrinsics.checkNotNullExpressionValue(addPhotosContainer, "addPhotosContainer");
        Ref.LongRef addPhotosClickTime = new Ref.LongRef();
        addPhotosClickTime.element = 0L;
        addPhotosContainer.setOnClickListener(new AddStoryClickListener(4, 1000L, addPhotosClickTime, this));

        // Both observers are tied to this activity's lifecycle: they run only while it is started
        // and are removed when it is destroyed.
        getViewModel().resultLiveData.observe(this, state -> renderProgress(this, state));
        getViewModel().errorLiveData.observe(this, action -> renderState(this, action));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissions == null) {
            Intrinsics.checkNotNullParameter(null, "permissions");
            throw null;
        }
        if (grantResults == null) {
            Intrinsics.checkNotNullParameter(null, "grantResults");
            throw null;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is read, and 0 is PackageManager.PERMISSION_GRANTED. Request code
        // 1 opens the gallery and code 2 the camera. An empty array, a denial or any other code
        // does nothing.
        if (grantResults.length == 0 ^ true && grantResults[0] == 0) {
            if (requestCode != 1) {
                if (requestCode == 2) {
                    startCameraCapture(new ImageUriHandler(this));
                }
            } else {
                startGalleryPick(new ImageUriHandler(this));
            }
        }
    }
    //endregion


    //region observables
    public static final void renderState(AddStoryActivity activity, StoryAction action) {
        if (activity == null) {
            throw null;
        }
        // Four action kinds are handled by type or identity; any other action falls through with
        // no effect.
        if (action instanceof TogglePublishButton) {
            if (((TogglePublishButton) action).enabled) {
                TextView publish = (TextView) activity.findCachedView(ViewIds.publish);
                Intrinsics.checkNotNullExpressionValue(publish, "publish");
                publish.setEnabled(true);
            } else {
                TextView publish = (TextView) activity.findCachedView(ViewIds.publish);
                Intrinsics.checkNotNullExpressionValue(publish, "publish");
                publish.setEnabled(false);
            }
        } else if (action instanceof ToggleVisibility) {
            boolean visible = ((ToggleVisibility) action).visible;
            LinearLayout addPhotosContainer = (LinearLayout) activity.findCachedView(ViewIds.addPhotosContainer);
            Intrinsics.checkNotNullExpressionValue(addPhotosContainer, "addPhotosContainer");
            ViewUtils.visibleIf(addPhotosContainer, visible);
            // A hidden add-photos container means the image limit is reached, so a snackbar with
            // that message also appears over the root layout.
            if (!visible) {
                ConstraintLayout rootLayout = (ConstraintLayout) activity.findCachedView(ViewIds.rootLayout);
                Intrinsics.checkNotNullExpressionValue(rootLayout, "rootLayout");
                ViewUtils.showSnackbar(activity.getString(R.string.image_limit_reached), rootLayout);
            }
        } else if (Intrinsics.areEqual(action, HideKeyboard.INSTANCE)) {
            ConstraintLayout rootLayout = (ConstraintLayout) activity.findCachedView(ViewIds.rootLayout);
            Intrinsics.checkNotNullExpressionValue(rootLayout, "rootLayout");
            ViewUtils.hideKeyboard(rootLayout);
        } else if (action instanceof SetUserData) {
            SetUserData userData = (SetUserData) action;
            String name = userData.name;
            String image = userData.image;
            TextView author = (TextView) activity.findCachedView(ViewIds.author);
            Intrinsics.checkNotNullExpressionValue(author, "author");
            author.setText(name);
            // The name goes into the author field, and the image goes into the round avatar view
            // with the icn_avatar drawable passed to loadImage alongside it.
            ViewUtils.loadImage((CircleImageView) activity.findCachedView(ViewIds.authorPhoto), image, R.drawable.icn_avatar);
        }
    }

    /**
     * Every state except Loading hides the progress bar; only a success shows the success view.
     */
    public static final void renderProgress(AddStoryActivity activity, DataState state) {
        if (activity == null) {
            throw null;
        }
        // A state that matches none of the four branches leaves the views unchanged.
        if (state instanceof SuccessResult) {
            ProgressBar progressBar = (ProgressBar) activity.findCachedView(ViewIds.progressBar);
            Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
            activity.hideProgress(progressBar);
            View success = activity.findCachedView(ViewIds.success);
            Intrinsics.checkNotNullExpressionValue(success, "success");
            ViewUtils.show(success);
        } else if (state instanceof ServerError) {
            ProgressBar progressBar = (ProgressBar) activity.findCachedView(ViewIds.progressBar);
            Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
            activity.hideProgress(progressBar);
        } else if (state instanceof Loading) {
            ProgressBar progressBar = (ProgressBar) activity.findCachedView(ViewIds.progressBar);
            Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
            activity.showProgress(progressBar);
        } else if (state instanceof NoInternet) {
            ProgressBar progressBar = (ProgressBar) activity.findCachedView(ViewIds.progressBar);
            Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
            activity.hideProgress(progressBar);
            // Besides hiding the progress bar, a missing connection shows the no-internet message
            // as a snackbar over the root layout.
            String string = activity.getString(R.string.error_no_internet);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_no_internet)");
            ConstraintLayout rootLayout = (ConstraintLayout) activity.findCachedView(ViewIds.rootLayout);
            Intrinsics.checkNotNullExpressionValue(rootLayout, "rootLayout");
            ViewUtils.showSnackbar(string, rootLayout);
        }
    }
    //endregion


    //region viewModel
    public final StoryViewModel getViewModel() {
        // The lazy delegate creates the view model on the first call and returns the same instance
        // after that.
        Lazy lazy = viewModelDelegate;
        KProperty property = PROPERTIES[0];
        return (StoryViewModel) lazy.getValue();
    }

    public static final StoryViewModel access$getViewModel(AddStoryActivity activity) {
        return activity.getViewModel();
    }

    public static final void addImage(AddStoryActivity activity, String uri) {
        StoryImageAdapter adapter = activity.getAdapter();
        StoryImage image = new StoryImage(uri, "");
        // Inserts at index imageCount instead of at the end. Example: with three entries and a
        // count of 2, the new image goes to index 2, the old third entry moves to 3, and the count
        // becomes 3. Only the adapter changes here, not the view model's story data.
        adapter.images.add(adapter.imageCount, image);
        adapter.imageCount++;
        // notifyDataSetChanged redraws the whole grid rather than a single inserted cell.
        adapter.notifyDataSetChanged();
    }

    public static final void removeImage(AddStoryActivity activity, int position) {
        StoryImageAdapter adapter = activity.getAdapter();
        // The same position is removed from the adapter list and from the view model's story
        // images, so it must be valid in both. refreshAddButton then runs on the view model after
        // both lists have shrunk.
        adapter.images.remove(position);
        adapter.imageCount--;
        adapter.notifyDataSetChanged();

        StoryViewModel viewModel = activity.getViewModel();
        viewModel.storyData.getImages().remove(position);
        viewModel.refreshAddButton();
    }

    public final StoryImageAdapter getAdapter() {
        Lazy lazy = adapterDelegate;
        KProperty property = PROPERTIES[1];
        // Created on the first call by AdapterFactory; every later call returns that adapter.
        return (StoryImageAdapter) lazy.getValue();
    }

    public static final void finishWithResult(AddStoryActivity activity) {
        if (activity == null) {
            throw null;
        }
        // Reports RESULT_OK with an empty Intent to the activity that started this one, then
        // closes the screen.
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
        // Images with a null or blank path are dropped. Example: paths "/a.jpg", " " and null
        // leave only "/a.jpg".
        for (StoryImage image : adapter.images) {
            String path = image.getPath();
            if (!(path == null || StringsKt.isBlank(path))) {
                images.add(image);
            }
        }
        // Loading shows the progress bar through renderProgress, and HideKeyboard closes the
        // keyboard through renderState, both before any request is sent.
        viewModel.resultLiveData.setValue(new Loading());
        viewModel.errorLiveData.setValue(HideKeyboard.INSTANCE);

        ArrayList imageParts = new ArrayList<>();
        // A second filter: images whose path ViewUtils.isValidPath rejects are left out of the
        // parts sent with the story.
        for (StoryImage image : (ArrayList<StoryImage>) images) {
            if (ViewUtils.isValidPath(image.getPath())) {
                imageParts.add(ViewUtils.fromPath(String.valueOf(image.getPath())));
            }
        }

        // Without a connection nothing is sent. NoInternet replaces Loading, so renderProgress
        // hides the progress bar and shows the snackbar.
        if (viewModel.getConnectivity().isConnected()) {
            AddStoryPublishContinuationKt.publish(viewModel, imageParts);
        } else {
            viewModel.resultLiveData.setValue(NoInternet.INSTANCE);
        }

        TextView publish = (TextView) activity.findCachedView(ViewIds.publish);
        Intrinsics.checkNotNullExpressionValue(publish, "publish");
        // Publishing is disabled on both branches, so another tap cannot start a second request
        // until a TogglePublishButton action enables the button again.
        publish.setEnabled(false);
    }

    public static final void openImagePicker(AddStoryActivity activity) {
        if (activity == null) {
            throw null;
        }
        // The dialog gets one callback per source, so choosing camera or gallery leads to
        // openCamera or openGallery.
        Fragment fragment = ImagePickerDialog.Companion.newInstance(() -> { openCamera(activity); return Unit.INSTANCE; }, () -> { openGallery(activity); return Unit.INSTANCE; });
        activity.getSupportFragmentManager().beginTransaction().add(fragment, fragment.getTag()).commit();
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
        activity.startGalleryPick(new ImageUriHandler(activity));
    }
    //endregion


    //region view
    public View findCachedView(int id) {
        // The map is created on the first lookup. A null from findViewById is stored, but it reads
        // back as a miss, so the id is looked up again on the next call.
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

    /**
     * Maps view ids to views found in this activity's layout. Nothing here clears it, so its
     * entries match the views only while the content view stays the same.
     */
    public HashMap viewCache;
    //endregion
}
