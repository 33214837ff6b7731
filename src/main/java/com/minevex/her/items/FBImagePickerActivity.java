/*
 * Lets the user pick a Facebook photo album. On start it reuses the current access token, or logs
 * in asking for user_photos if the token is missing or expired, then fetches up to 100 albums from
 * the Graph API. Gson turns the album JSON into ImageItem objects, which show in a three-column
 * grid whose cells load covers with Glide. Tapping an album opens ImagePickerActivity, and a
 * picked image URI it returns becomes this activity's result.
 */
package com.minevex.her.items;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.minevex.coreui.extensions.ViewExtensionKt;
import com.minevex.coreui.navigator.RequestCode;
import com.minevex.her.BaseActivity;
import com.minevex.her.R;
import com.minevex.her.apiModels.ImageItem;
import com.minevex.her.apiModels.ImageItemType;
import com.minevex.her.util.ui.RecyclerViewGridSpaceItemDecoration;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import timber.log.Timber;

public class FBImagePickerActivity extends BaseActivity implements ImageAdapter.OnImageItemClickedListener {

    /**
     * Created only when a login is started in logInToFacebook. onActivityResult forwards every
     * result that is not an album pick to it.
     */
    private CallbackManager callbackManager;

    private RecyclerView albumListRecyclerView;

    /**
     * These four views are the panels and button whose visibility shows the loading, error and
     * list states.
     */
    private View albumListWrapper;
    private View loadAlbumsErrorWrapper;
    private View albumsLoadingWrapper;
    private View reloadFacebookAlbumsButton;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fb_image_picker);

        final View root = findViewById(android.R.id.content);
        if (root != null) {
            ViewExtensionKt.applySystemBarInsets(root, null, null, null);
        }

        configureToolbar(findViewById(R.id.toolbar));

        albumListWrapper = findViewById(R.id.albumListWrapper);
        albumListRecyclerView = findViewById(R.id.image_list);
        loadAlbumsErrorWrapper = findViewById(R.id.loadAlbumsErrorWrapper);
        albumsLoadingWrapper = findViewById(R.id.albumsLoadingWrapper);
        reloadFacebookAlbumsButton = findViewById(R.id.reloadFacebookAlbumsButton);

        setTitle(getString(R.string.select_facebook_album));

        // Builds a three-column grid with grid1x spacing between cells. setHasFixedSize tells
        // RecyclerView that changes to its items do not resize the list itself.
        albumListRecyclerView.setHasFixedSize(true);
        albumListRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.grid1x);
        albumListRecyclerView.addItemDecoration(new RecyclerViewGridSpaceItemDecoration(spacingInPixels));

        final AccessToken token = AccessToken.getCurrentAccessToken();
        loadAlbumsWithToken(token);
    }

    /**
     * A valid token loads the albums at once. Otherwise a login starts, and albums load only after
     * it succeeds. A cancelled or failed login closes the activity without setting a result.
     */
    private void loadAlbumsWithToken(AccessToken token) {
        if (tokenIsValid(token)) {
            loadFacebookAlbums();
        } else {
            logInToFacebook(new FacebookCallback<LoginResult>() {
                @Override public void onSuccess(LoginResult loginResult) {
                    loadFacebookAlbums();
                }

                @Override public void onCancel() {
                    finish();
                }

                @Override public void onError(FacebookException error) {
                    finish();
                }
            });
        }
    }

    /**
     * A token counts as valid when it exists and has not expired. Granted permissions are not
     * checked here.
     */
    private boolean tokenIsValid(AccessToken token) {
        return token != null && !token.isExpired();
    }

    /**
     * Each login attempt creates a new CallbackManager, and the callback is registered on the
     * shared LoginManager after the login starts. The outcome comes back through onActivityResult.
     */
    private void logInToFacebook(FacebookCallback<LoginResult> callback) {
        callbackManager = CallbackManager.Factory.create();

        LoginManager.getInstance().logInWithReadPermissions(this, Collections.singletonList("user_photos"));

        LoginManager.getInstance().registerCallback(callbackManager, callback);
    }

    /**
     * Resets the screen to the loading state first, so a retry from the error panel hides the old
     * error and the old list.
     */
    private void loadFacebookAlbums() {
        showLoading();
        hideAlbumsList();
        hideLoadAlbumsError();

        // The callback clears the loading panel, then takes one of three branches: a request
        // error, an empty body, or a parsed album list.
        GraphRequest request = GraphRequest.newMeRequest(
                AccessToken.getCurrentAccessToken(),
                (object, response) -> {
                    hideLoading();

                    // API or network errors are logged as warnings and shown through the error
                    // panel, which has a retry button.
                    if (response.getError() != null) {
                        Timber.w(response.getError().getException());

                        hideAlbumsList();
                        showLoadAlbumsError();
                    } else if (object == null) {
                        Timber.e(new Exception("Got invalid Facebook response while loading the albums. The response is empty."));

                        hideAlbumsList();
                        showLoadAlbumsError();
                    } else {
                        hideLoadAlbumsError();

                        Timber.d("res %s", object);
                        try {
                            // Expects an albums object holding a data array. A missing key throws
                            // JSONException, which is caught below and shown as a load error.
                            JSONArray array = object.getJSONObject("albums").getJSONArray("data");

                            Gson gson = new GsonBuilder().create();
                            // The anonymous TypeToken subclass keeps the generic
                            // ArrayList<ImageItem> type at runtime, so Gson builds ImageItem
                            // elements rather than plain maps.
                            Type listType = new TypeToken<ArrayList<ImageItem>>() {}.getType();

                            // If the token was cleared while the request ran, the user is logged
                            // out and shown a generic error. The activity then closes with
                            // RESULT_CANCELED instead of listing albums.
                            if (AccessToken.getCurrentAccessToken() == null) {
                                LoginManager.getInstance().logOut();
                                Toast.makeText(this, R.string.generic_error_message, Toast.LENGTH_LONG).show();
                                setResult(RESULT_CANCELED);
                                finish();
                            } else if (array != null) {
                                // The org.json array is turned back into text because Gson parses
                                // strings, not org.json objects.
                                ArrayList<ImageItem> albumList = gson.fromJson(array.toString(), listType);

                                for (ImageItem albumItem : albumList) {
                                    albumItem.setType(ImageItemType.FACEBOOK_ALBUM);
                                    // Every album is tagged as a Facebook album and given the
                                    // current access token through setAccessToken. getCoverPhotoURI
                                    // is later used to load the cover.
                                    albumItem.setAccessToken(AccessToken.getCurrentAccessToken().getToken());
                                }

                                albumListRecyclerView.setAdapter(new AlbumsAdapter(albumList, this));
                            }

                            showAlbumsList();
                        } catch (JSONException ex) {
                            Timber.e(ex);

                            hideAlbumsList();
                            showLoadAlbumsError();
                        }
                    }
                });

        Bundle parameters = new Bundle();
        // Asks for one photo id and for up to 100 albums, each with its id, photo count, name,
        // link and cover photo id and source. The callback reads only the albums part.
        parameters.putString("fields", "photos.limit(1){id},albums.limit(100){id,count,name,link,cover_photo{id, source}}");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Two kinds of results arrive here: the album picker's result, identified by
     * LOAD_ALBUM_IMAGES, and everything else, which goes to the login CallbackManager.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        Timber.e("reqcode %d, rescode %d, intent %s", requestCode, resultCode, intent);

        if (requestCode == RequestCode.LOAD_ALBUM_IMAGES.getId()) {
            // Only a successful pick is passed on. The chosen image URI is copied into a new
            // result Intent and this activity closes, while a cancelled pick leaves the album list
            // open.
            if (resultCode == RESULT_OK) {
                Intent i = new Intent();

                i.setData(intent.getData());
                setResult(RESULT_OK, i);
                finish();
            }
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Sends the album's type string and id to ImagePickerActivity. onActivityResult later matches
     * the request code to recognise the answer.
     */
    @Override public void onImageItemClicked(ImageItem imageItem) {
        Intent intent = new Intent(this, ImagePickerActivity.class);

        intent.putExtra("type", imageItem.getType().toString());
        intent.putExtra("objectID", imageItem.getId());

        startActivityForResult(intent, RequestCode.LOAD_ALBUM_IMAGES.getId());
    }

    /**
     * Each call sets a new retry listener, replacing the one before it, so repeated errors do not
     * stack click handlers.
     */
    private void showLoadAlbumsError() {
        loadAlbumsErrorWrapper.setVisibility(View.VISIBLE);
        reloadFacebookAlbumsButton.setOnClickListener(v -> {
            loadFacebookAlbums();
        });
    }

    private void hideLoadAlbumsError() {
        loadAlbumsErrorWrapper.setVisibility(View.GONE);
    }

    private void showAlbumsList() {
        albumListWrapper.setVisibility(View.VISIBLE);

    }

    private void hideAlbumsList() {
        albumListWrapper.setVisibility(View.GONE);
    }

    private void showLoading() {
        albumsLoadingWrapper.setVisibility(View.VISIBLE);
    }


    private void hideLoading() {
        albumsLoadingWrapper.setVisibility(View.GONE);
    }

    private class AlbumsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final List<ImageItem> albumList;
        private final ImageAdapter.OnImageItemClickedListener onImageItemClickedListener;

        AlbumsAdapter(List<ImageItem> albumList, ImageAdapter.OnImageItemClickedListener onImageItemClickedListener) {
            this.albumList = albumList;
            this.onImageItemClickedListener = onImageItemClickedListener;
        }

        @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return AlbumViewHolder.inflate(parent);
        }

        /**
         * Each bind reloads the cover and sets a click listener that, when tapped, looks up the
         * album at the bound position.
         */
        @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AlbumViewHolder albumViewHolder = (AlbumViewHolder) holder;
            albumViewHolder.loadImage(
                    albumList.get(position),
                    view -> onImageItemClickedListener.onImageItemClicked(albumList.get(position))
            );
        }

        @Override public int getItemCount() {
            return albumList.size();
        }
    }

    static class AlbumViewHolder extends RecyclerView.ViewHolder {

        private ImageView albumImageView;
        private TextView albumNameTextView;
        private View itemImageLoadingProgressBar;

        AlbumViewHolder(View itemView) {
            super(itemView);

            albumImageView = itemView.findViewById(R.id.album_image);
            albumNameTextView = itemView.findViewById(R.id.album_name);
            itemImageLoadingProgressBar = itemView.findViewById(R.id.album_image_loading);
        }

        static AlbumViewHolder inflate(ViewGroup parent) {
            return new AlbumViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_facebook_album, parent, false)
            );
        }

        /**
         * Shows the progress view and starts the Glide cover load, then sets the click listener
         * and a label such as "Holiday (12)" built from the album name and photo count.
         */
        void loadImage(ImageItem albumItem, View.OnClickListener onImageItemClickedListener) {
            itemImageLoadingProgressBar.setVisibility(View.VISIBLE);

            Glide.with(itemView.getContext())
                    .load(albumItem.getCoverPhotoURI())
                    .listener(new RequestListener<Drawable>() {
                        // Hides the progress view once the cover is ready. Returning false lets
                        // Glide still place the drawable into the ImageView.
                        @Override
                        public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                            itemImageLoadingProgressBar.setVisibility(View.GONE);
                            return false;
                        }
                        @Override
                        public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                            return false;
                        }
                    })
                    .into(albumImageView);

            albumImageView.setOnClickListener(onImageItemClickedListener);
            albumNameTextView.setText(albumItem.getName() + " (" + albumItem.getCount() + ")");
        }
    }
}
