/*
 * Lets the user pick a Facebook photo and returns it as a cached local file. The photo ids are
 * paged from the Graph API into a three-column grid. FBPictures handles both the first load and
 * each load-more from the adapter. The first request is built from the "type" and "objectID"
 * intent extras. Each response stores the request for the next page in nextPageFacebookRequest,
 * wired to the same callback, so later calls only execute that stored request. A tap goes through
 * onImageItemClicked, which downloads the image link with OkHttp and ends in finishWithResult:
 * RESULT_OK with the file's Uri on success, or a toast and no result on failure.
 */
package com.minevex.her.items;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.AccessToken;
import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.minevex.coreui.extensions.ViewExtensionKt;
import com.minevex.coreui.views.LoadingDialog;
import com.minevex.her.BaseActivity;
import com.minevex.her.R;
import com.minevex.her.apiModels.ImageItem;
import com.minevex.her.apiModels.ImageItemType;
import com.minevex.her.util.HerApplication;
import com.minevex.her.util.file.FileUtils;
import com.minevex.her.util.ui.RecyclerViewGridSpaceItemDecoration;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class ImagePickerActivity extends BaseActivity implements ImageAdapter.OnImageItemClickedListener {

    /**
     * Holds every image loaded so far across all pages; its total, not the latest page, decides
     * whether the empty panel shows.
     */
    private ImageAdapter imageAdapter;

    /**
     * Looked up once in onCreate; the wrapper views are panels that the show and hide helpers
     * below switch between.
     */
    RecyclerView imageListRecyclerView;
    View imageListWrapper;
    View loadingWrapper;
    View facebookLoadErrorWrapper;
    View reloadFacebookButton;
    View imagesEmptyWrapper;
    View errorLoggingInWrapper;

    /**
     * Null before the first response and after the last page; otherwise holds the ready request
     * for the next page, which FBPictures runs instead of building a new one.
     */
    private GraphRequest nextPageFacebookRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image_picker);

        // Insets are applied only when the content root is found.
        View activityRoot = findViewById(android.R.id.content);
        if (activityRoot != null) {
            ViewExtensionKt.applySystemBarInsets(activityRoot, null, null, null);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        configureToolbar(toolbar);

        imageListRecyclerView = findViewById(R.id.image_list);
        loadingWrapper = findViewById(R.id.imageListLoadingWrapper);
        facebookLoadErrorWrapper = findViewById(R.id.facebookLoadErrorWrapper);
        imagesEmptyWrapper = findViewById(R.id.imagesEmptyWrapper);
        reloadFacebookButton = findViewById(R.id.reloadFacebookButton);
        imageListWrapper = findViewById(R.id.imageListWrapper);
        errorLoggingInWrapper = findViewById(R.id.errorLoggingInWrapper);

        setTitle(getString(R.string.select_picture));

        imageListRecyclerView.setHasFixedSize(true);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        imageListRecyclerView.setLayoutManager(layoutManager);

        int spacing = getResources().getDimensionPixelSize(R.dimen.grid1x);
        imageListRecyclerView.addItemDecoration(new RecyclerViewGridSpaceItemDecoration(spacing));

        imageAdapter = new ImageAdapter(this, new ArrayList<>(), imageListRecyclerView);
        // The page number is ignored; which page loads next is decided by nextPageFacebookRequest
        // inside FBPictures.
        imageAdapter.setOnLoadMoreListener(page -> FBPictures());
        imageListRecyclerView.setAdapter(imageAdapter);

        FBPictures();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow finishes without setting a result, and the item is still passed to super.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onImageItemClicked(ImageItem image) {

        // Kept in a field so either network callback can dismiss it once the download ends.
        ringProgressDialog = new LoadingDialog(this, R.string.processing).show();

        OkHttpClient client = HerApplication.Companion.getInstance()
            .getRetroCalls().buildOkHttpClient();

        Request request = new Request.Builder().url(image.getLink()).build();

        Timber.d("Request image: %s", image);

        // OkHttp runs these callbacks on a background thread, so UI work such as the error dialog
        // is posted with runOnUiThread.
        FirebasePerfOkHttpClient.enqueue(client.newCall(request), new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // The error dialog is skipped if the activity is already finishing; its OK button
                // ends with a null result, which shows the error toast.
                if (!isFinishing()) {
                    runOnUiThread(() -> new MaterialAlertDialogBuilder(ImagePickerActivity.this)
                        .setMessage(e.getLocalizedMessage())
                        .setTitle(R.string.error_dialog_title)
                        .setPositiveButton(R.string.ok,
                            (dialog, which) -> finishWithResult(null))
                        .show());
                }

                ringProgressDialog.dismiss();
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A non-2xx status closes the response and ends with a null result, so the caller
                // gets no RESULT_OK.
                if (!response.isSuccessful()) {
                    response.close();
                    ringProgressDialog.dismiss();
                    finishWithResult(null);
                    return;
                }
                // The body stream is written to a cache file; the Uri returned for that file
                // becomes the activity result, and the body is closed only after copying.
                Uri fileUri = FileUtils.CacheDownloadedImage(ImagePickerActivity.this, response.body().byteStream());
                response.body().close();
                ringProgressDialog.dismiss();
                finishWithResult(fileUri);
            }
        });
    }

    private AlertDialog ringProgressDialog;

    /**
     * Retrieve images from Facebook
     */
    private void FBPictures() {
        // Every call, including retries and load-more, resets the panels to the loading state
        // before any request is made.
        hideImagesList();
        hideFacebookError();
        showLoading();

        Intent intent = getIntent();

        ImageItemType type = ImageItemType.fromString(intent.getStringExtra("type"));
        String objectID = intent.getStringExtra("objectID");

        if (type == null || objectID == null) {
            return;
        }

        // If the user tries to load more and there is already a pending request for the next page
        // loader...execute it.
        if (nextPageFacebookRequest != null) {
            nextPageFacebookRequest.executeAsync();
            return;
        }

        // Otherwise construct the new request for Facebook Graph API
        Bundle params = new Bundle();
        // Album type reads that album's photos; for example, objectID "123" gives "/123/photos".
        // Any other type reads the user's own photos, though objectID must still be non-null to
        // get here.
        String graphPath = type.equals(ImageItemType.FACEBOOK_ALBUM) ?
            "/" + objectID + "/photos" :
            "/me/photos";

        // Only photo ids are requested, up to 100 per page.
        params.putString("fields", "id");
        params.putString("limit", "100");

        GraphRequest albumRequest = GraphRequest.newGraphPathRequest(
            AccessToken.getCurrentAccessToken(),
            graphPath,
            new GraphRequest.Callback() {
                @Override
                public void onCompleted(GraphResponse response) {
                    // Loading is hidden on every completion, whether it succeeds or fails.
                    hideLoading();
                    if (response.getError() != null) {
                        // The error is wrapped as an exception for logging. The list is hidden and
                        // the error panel with its reload button is shown, and
                        // nextPageFacebookRequest is left unchanged.
                        Timber.e(new FacebookRequestErrorWrapperException(response.getError()));
                        hideImagesList();
                        showFacebookError();
                        return;
                    }

                    hideFacebookError();

                    // Stored before parsing so moreFacebookImagesPendingInAlbum below reflects
                    // this response. It is null when Facebook reports no further page.
                    nextPageFacebookRequest =
                        response.getRequestForPagedResults(GraphResponse.PagingDirection.NEXT);

                    if (nextPageFacebookRequest != null) {
                        // Here, this is this anonymous callback, so each next page goes through
                        // the same handling and in turn stores its own successor.
                        nextPageFacebookRequest.setCallback(this);
                    }

                    try {
                        JSONObject res = response.getJSONObject();
                        JSONArray array = res.getJSONArray("data");
                        Timber.d("res %s", res);

                        ArrayList<ImageItem> images = new ArrayList<>();

                        for (int i = 0; i < array.length(); i++) {

                            JSONObject pictureInfo = array.getJSONObject(i);

                            // Each id becomes a FACEBOOK_IMAGE item that carries the current
                            // access token string.
                            ImageItem image =
                                new ImageItem(
                                    ImageItemType.FACEBOOK_IMAGE,
                                    pictureInfo.getString("id"),
                                    AccessToken.getCurrentAccessToken().getToken());
                            images.add(image);
                        }

                        // An empty page adds nothing, but an empty last page still tells the
                        // adapter no more pages remain. The empty state below uses the adapter's
                        // total, so an empty later page keeps earlier images shown.
                        if (images.size() > 0 || !moreFacebookImagesPendingInAlbum()) {
                            // For example, a first page of 100 ids that has a next page appends
                            // 100 items with true. A last page of 0 ids appends an empty list with
                            // false, which ends load-more.
                            imageAdapter.appendItems(images, moreFacebookImagesPendingInAlbum());
                        }

                        if (imageAdapter.getImagesCount() == 0) {
                            hideImagesList();
                            showImagesEmpty();
                        } else {
                            showImagesList();
                            hideImagesEmpty();
                        }

                    } catch (JSONException e) {
                        // Loading is already hidden at this point, so only the error panel is
                        // shown.
                        e.printStackTrace();
                        showFacebookError();
                    }

                }
            }
        );

        albumRequest.executeAsync();

    }

    /**
     * Turns a FacebookRequestError into an Exception carrying its message and cause, so it can be
     * logged through Timber.e.
     */
    public class FacebookRequestErrorWrapperException extends Exception {
        FacebookRequestErrorWrapperException(FacebookRequestError error) {
            super(error.getErrorMessage(), error.getException());
        }
    }

    /**
     * True while a next-page request is stored, which means the last response reported more
     * photos.
     */
    private boolean moreFacebookImagesPendingInAlbum() {
        return nextPageFacebookRequest != null;
    }

    /**
     * May be called from the OkHttp callback thread, which is why the toast is posted to the UI
     * thread. The activity finishes in both branches.
     */
    private void finishWithResult(Uri resultFileUri) {
        if (resultFileUri != null) {
            Intent intent = new Intent();
            intent.setData(resultFileUri);
            setResult(Activity.RESULT_OK, intent);
        } else {
            runOnUiThread(() -> Toast.makeText(ImagePickerActivity.this, R.string.image_picker_error, Toast.LENGTH_SHORT).show());
        }
        finish();
    }


    /**
     * The reload button reruns FBPictures. That retry executes the stored next-page request if
     * there is one, and otherwise rebuilds the first request.
     */
    private void showFacebookError() {
        facebookLoadErrorWrapper.setVisibility(View.VISIBLE);
        reloadFacebookButton.setOnClickListener(view -> FBPictures());
    }

    private void hideFacebookError() {
        facebookLoadErrorWrapper.setVisibility(View.GONE);
    }

    private void showImagesEmpty() {
        imagesEmptyWrapper.setVisibility(View.VISIBLE);
    }

    private void hideImagesEmpty() {
        imagesEmptyWrapper.setVisibility(View.GONE);
    }

    private void showImagesList() {
        imageListWrapper.setVisibility(View.VISIBLE);
    }

    private void hideImagesList() {
        imageListWrapper.setVisibility(View.GONE);
    }

    /**
     * Entering the loading state also hides the login error panel.
     */
    private void showLoading() {
        hideErrorLogginIn();
        loadingWrapper.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        loadingWrapper.setVisibility(View.GONE);
    }

    private void hideErrorLogginIn() {
        errorLoggingInWrapper.setVisibility(View.GONE);
    }
}
