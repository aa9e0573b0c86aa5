/*
 * Builds a form screen that collects a progress entry and submits it with attached photos to the
 * backend. Two chains of dependent spinners are filled from the API: town leads to zone and then
 * DMA, and main activity leads to activity and then sub-activity. Choosing a real entry in a
 * parent spinner fetches the child list. Each spinner is backed by a pair of lists, one for labels
 * and one for ids, kept index-aligned with a placeholder at position 0. On submit, the selected
 * positions are turned back into ids and sent together with the typed fields, the picked place and
 * the image files as one multipart request.
 */
package com.norrinor.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.gson.Gson;
import com.norrinor.R;
import com.norrinor.api.response.JsonObjectResponse;
import com.norrinor.base.BaseActivity;
import com.norrinor.databinding.AddProgressDetailsBinding;
import com.norrinor.model.AssignedUserListResponse;
import com.norrinor.model.Complaint;
import com.norrinor.model.request.ActivityRequest;
import com.norrinor.model.request.AddProgressRequest;
import com.norrinor.model.request.DMARequest;
import com.norrinor.model.request.ProgressList;
import com.norrinor.model.request.SubActivityRequest;
import com.norrinor.model.request.ZoneRequest;
import com.norrinor.utililty.StringUtility;
import com.norrinor.utililty.Utility;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddProgressDetailActivity extends BaseActivity {

    /**
     * Request code passed to startActivityForResult in onAddressClick and matched again in
     * onActivityResult, so any other result that arrives is ignored.
     */
    private static final int PLACE_PICKER_REQUEST = 1;
    /**
     * Coordinates of the place chosen in the picker. As Java double fields they start at 0.0 and
     * are sent as 0.0 when no place was picked.
     */
    double latitude, longitude;

    private AddProgressDetailsBinding mBinding;
    /**
     * Each pair is index-aligned: listIdsX.get(i) is the id for the label shown at spinner
     * position i. Index 0 holds the placeholder label and the default id. The fetch callbacks
     * replace both lists of a pair with new instances.
     */
    List<String> listIdsMainActivity = new ArrayList<>(), listValuesMainActivity = new ArrayList<>();
    List<String> listIdsActivity = new ArrayList<>(), listValuesActivity = new ArrayList<>();
    List<String> listIdsSubActivity = new ArrayList<>(), listValuesSubActivity = new ArrayList<>();
    List<String> listIdsZone = new ArrayList<>(), listValuesZone = new ArrayList<>();
    List<String> listIdsDma = new ArrayList<>(), listValuesDma = new ArrayList<>();
    List<String> listIdsTown = new ArrayList<>(), listValuesTown = new ArrayList<>();
    /**
     * Full street address of the picked place, sent as-is on submit. It stays empty until a place
     * is chosen, while the button only shows the place name.
     */
    String address = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initSpinners runs before the two fetches so every spinner shows its placeholder while
        // requests are in flight. Only the two root lists (town and main activity) are requested
        // here. The child lists load later from selection listeners.
        mBinding = DataBindingUtil.setContentView(this, R.layout.add_progress_details);
        configureToolBar(getResources().getString(R.string.add_progress_detail));
        handleBackButtonEvent(mBinding.toolbar);
        initSpinners();
        getTownList();
        getMainActivityList();
    }

    /**
     * Sets the title first and then hands the bound toolbar view to the base-class overload, so
     * the title is already in place when the toolbar is configured.
     */
    public void configureToolBar(String title) {
        setToolBarTitle(title);
        configureToolBar(mBinding.toolbar);
    }


    /**
     * Puts the placeholder into each still-empty list and binds one adapter per spinner. After
     * this step every spinner has exactly one item, so getSelectedItemPosition is 0 until real
     * data arrives.
     */
    private void initSpinners() {

        setDefaultTown();
        setDefaultMainActivity();
        setDefaultActivity();
        setDefaultSubActivity();
        setDefaultZone();
        setDefaultDma();


        ArrayAdapter<String> townAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, listValuesTown);
        townAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mBinding.townList.setAdapter(townAdapter);

        ArrayAdapter<String> mainActivityAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, listValuesMainActivity);
        mainActivityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mBinding.mainActivityList.setAdapter(mainActivityAdapter);

        ArrayAdapter<String> activityAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, listValuesActivity);
        activityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mBinding.activityList.setAdapter(activityAdapter);

        ArrayAdapter<String> subActivityAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, listValuesSubActivity);
        subActivityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mBinding.subActivityList.setAdapter(subActivityAdapter);

        ArrayAdapter<String> zoneAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, listValuesZone);
        zoneAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mBinding.zoneList.setAdapter(zoneAdapter);

        ArrayAdapter<String> dmaAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, listValuesDma);
        dmaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mBinding.dmaList.setAdapter(dmaAdapter);
    }

    public void setToolBarTitle(String title) {
        mBinding.toolbar.setTitle(title);
    }

    public void getTownList() {

        // The owner id comes from stored preferences under the key "id" and falls back to an empty
        // string when absent. This request does not turn the loading bar on, but onFailure still
        // turns it off.
        getApplicationClass().getApiService().getTownList(new ProgressList(getPreferences().getString("id", "")))
                .enqueue(new Callback<AssignedUserListResponse>() {
                    @Override
                    public void onResponse(Call<AssignedUserListResponse> call, final Response<AssignedUserListResponse> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            // Labels and ids come from the values and keys of the same response
                            // map. Index alignment holds because a map that is not modified in
                            // between iterates keySet and values in matching order.
                            listValuesTown = new ArrayList<String>(response.body().data.values());
                            listIdsTown = new ArrayList<String>(response.body().data.keySet());

                            // The placeholder must be inserted into the fresh lists before the
                            // adapter is built. Otherwise position 0 would be a real town and the
                            // position > 0 checks would skip it.
                            setDefaultTown();

                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(AddProgressDetailActivity.this, android.R.layout.simple_spinner_item, listValuesTown);
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            // A new adapter is needed because the list fields were reassigned. The
                            // adapter from initSpinners still points at the old list object.
                            mBinding.townList.setAdapter(dataAdapter);

                            mBinding.townList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    // Position 0 is the placeholder, so no zone request is made
                                    // for it. This also covers the selection callback the spinner
                                    // fires for its initial position. For example, selecting
                                    // position 3 sends listIdsTown.get(3), the id that sits beside
                                    // the third real town label.
                                    if (mBinding.townList.getSelectedItemPosition() > 0)
                                        getZoneList(listIdsTown.get(mBinding.townList.getSelectedItemPosition()));
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });

                        } else
                            handleError(response);
                    }

                    @Override
                    public void onFailure(Call<AssignedUserListResponse> call, Throwable t) {
                        // Clears any loading indicator and reports a generic error with no detail
                        // from the Throwable.
                        loadingBar(false);
                        onError(null);
                    }
                });
    }

    // Position 0 of every spinner is a "choose ..." placeholder with a default id
    private void setDefaultTown() {
        listValuesTown.add(0, getString(R.string.choose_town));
        listIdsTown.add(0, getString(R.string.default_id));
    }


    public void getMainActivityList() {

        // Shown here and hidden in both onResponse and onFailure, so the indicator is cleared on
        // success, on an HTTP error and on a network failure.
        loadingBar(true);

        getApplicationClass().getApiService().getMainActivityList()
                .enqueue(new Callback<AssignedUserListResponse>() {
                    @Override
                    public void onResponse(Call<AssignedUserListResponse> call, final Response<AssignedUserListResponse> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            listValuesMainActivity = new ArrayList<String>(response.body().data.values());
                            listIdsMainActivity = new ArrayList<String>(response.body().data.keySet());

                            setDefaultMainActivity();

                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(AddProgressDetailActivity.this, android.R.layout.simple_spinner_item, listValuesMainActivity);
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            mBinding.mainActivityList.setAdapter(dataAdapter);

                            mBinding.mainActivityList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    // Only a real main activity starts the activity request. The
                                    // selected id is the parent id for that request, which is the
                                    // second link of this chain.
                                    if (mBinding.mainActivityList.getSelectedItemPosition() > 0)
                                        getActivityList(listIdsMainActivity.get(mBinding.mainActivityList.getSelectedItemPosition()));
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });

                        } else
                            handleError(response);

                        loadingBar(false);
                    }

                    @Override
                    public void onFailure(Call<AssignedUserListResponse> call, Throwable t) {
                        loadingBar(false);
                        onError(null);
                    }
                });
    }

    private void setDefaultMainActivity() {
        listValuesMainActivity.add(0, getString(R.string.choose_main_activity));
        listIdsMainActivity.add(0, getString(R.string.default_id));
    }

    /**
     * Refills the activity spinner for one main-activity id and attaches the listener that drives
     * the sub-activity fetch. Each call rebuilds both lists from the response, replacing the
     * previous contents instead of adding to them.
     */
    public void getActivityList(String parent_id) {

        loadingBar(true);

        getApplicationClass().getApiService().getActivityList(new ActivityRequest(parent_id))
                .enqueue(new Callback<AssignedUserListResponse>() {
                    @Override
                    public void onResponse(Call<AssignedUserListResponse> call, final Response<AssignedUserListResponse> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            listValuesActivity = new ArrayList<String>(response.body().data.values());
                            listIdsActivity = new ArrayList<String>(response.body().data.keySet());

                            // Keeps position 0 as the placeholder, which validateFields treats as
                            // "not chosen".
                            setDefaultActivity();

                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(AddProgressDetailActivity.this, android.R.layout.simple_spinner_item, listValuesActivity);
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            mBinding.activityList.setAdapter(dataAdapter);

                            mBinding.activityList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    // A real activity selection leads to a sub-activity request
                                    // keyed by the id at the same index.
                                    if (mBinding.activityList.getSelectedItemPosition() > 0)
                                        getSubActivityList(listIdsActivity.get(mBinding.activityList.getSelectedItemPosition()));
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });

                        } else
                            handleError(response);

                        loadingBar(false);
                    }

                    @Override
                    public void onFailure(Call<AssignedUserListResponse> call, Throwable t) {
                        loadingBar(false);
                        onError(null);
                    }
                });
    }

    private void setDefaultActivity() {
        listValuesActivity.add(0, getString(R.string.choose_activity));
        listIdsActivity.add(0, getString(R.string.default_id));
    }

    /**
     * Last step of the activity chain. It loads the sub-activities for one activity id in the same
     * way as the other fetches.
     */
    public void getSubActivityList(String activity_id) {

        loadingBar(true);

        getApplicationClass().getApiService().getSubActivityList(new SubActivityRequest(activity_id))
                .enqueue(new Callback<AssignedUserListResponse>() {
                    @Override
                    public void onResponse(Call<AssignedUserListResponse> call, final Response<AssignedUserListResponse> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            listValuesSubActivity = new ArrayList<String>(response.body().data.values());
                            listIdsSubActivity = new ArrayList<String>(response.body().data.keySet());

                            setDefaultSubActivity();

                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(AddProgressDetailActivity.this, android.R.layout.simple_spinner_item, listValuesSubActivity);
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            mBinding.subActivityList.setAdapter(dataAdapter);

                            // The sub-activity spinner ends its chain, so its listener does
                            // nothing. Its selection is only read at submit time by validateFields
                            // and getOtherParam.
                            mBinding.subActivityList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });

                        } else
                            handleError(response);
                        loadingBar(false);
                    }

                    @Override
                    public void onFailure(Call<AssignedUserListResponse> call, Throwable t) {
                        loadingBar(false);
                        onError(null);
                    }
                });
    }

    private void setDefaultSubActivity() {
        listValuesSubActivity.add(0, getString(R.string.choose_sub_activity));
        listIdsSubActivity.add(0, getString(R.string.default_id));
    }

    /**
     * Second link of the location chain. It loads the zones for the chosen town id and wires zone
     * selection to the DMA fetch.
     */
    public void getZoneList(String town_id) {

        loadingBar(true);

        getApplicationClass().getApiService().getZoneList(new ZoneRequest(town_id))
                .enqueue(new Callback<AssignedUserListResponse>() {
                    @Override
                    public void onResponse(Call<AssignedUserListResponse> call, final Response<AssignedUserListResponse> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            listValuesZone = new ArrayList<String>(response.body().data.values());
                            listIdsZone = new ArrayList<String>(response.body().data.keySet());

                            setDefaultZone();

                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(AddProgressDetailActivity.this, android.R.layout.simple_spinner_item, listValuesZone);
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            mBinding.zoneList.setAdapter(dataAdapter);

                            mBinding.zoneList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    // Skips the placeholder at position 0. Any real zone fetches
                                    // its DMAs using the matching id from listIdsZone.
                                    if (mBinding.zoneList.getSelectedItemPosition() > 0)
                                        getDmaList(listIdsZone.get(mBinding.zoneList.getSelectedItemPosition()));
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });

                        } else
                            handleError(response);
                        loadingBar(false);
                    }

                    @Override
                    public void onFailure(Call<AssignedUserListResponse> call, Throwable t) {
                        loadingBar(false);
                        onError(null);
                    }
                });
    }

    private void setDefaultZone() {
        listValuesZone.add(0, getString(R.string.choose_zone));
        listIdsZone.add(0, getString(R.string.default_id));
    }

    /**
     * Last link of the location chain. It loads DMAs for a zone id, and its selection is read only
     * on submit.
     */
    public void getDmaList(String zoneId) {

        loadingBar(true);

        getApplicationClass().getApiService().getDmaList(new DMARequest(zoneId))
                .enqueue(new Callback<AssignedUserListResponse>() {
                    @Override
                    public void onResponse(Call<AssignedUserListResponse> call, final Response<AssignedUserListResponse> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            listValuesDma = new ArrayList<String>(response.body().data.values());
                            listIdsDma = new ArrayList<String>(response.body().data.keySet());

                            setDefaultDma();

                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(AddProgressDetailActivity.this, android.R.layout.simple_spinner_item, listValuesDma);
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            mBinding.dmaList.setAdapter(dataAdapter);

                            // The DMA spinner has no children, so its listener is empty.
                            mBinding.dmaList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });

                        } else
                            handleError(response);

                        loadingBar(false);
                    }

                    @Override
                    public void onFailure(Call<AssignedUserListResponse> call, Throwable t) {
                        loadingBar(false);
                        onError(null);
                    }
                });
    }

    /**
     * Paired insert into the DMA lists: a label at index 0 and the default id at index 0, keeping
     * both lists the same length.
     */
    private void setDefaultDma() {
        listValuesDma.add(0, getString(R.string.choose_dma));
        listIdsDma.add(0, getString(R.string.default_id));
    }


    /**
     * Routes clicks by view id. Ids not listed here fall through to the empty default branch.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_photos:
                // Opens the photo screen without waiting for a result. The photos are later found
                // by generateMultipartImages reading file paths through Utility.
                startActivity(new Intent(this, AddPhotosActivity.class));
                break;


            case R.id.add_address:
                onAddressClick();
                break;

            case R.id.btn_add_progress:
                // Nothing is sent unless every text and spinner check passes. validateFields shows
                // its own error messages.
                if (validateFields())
                    addProgress();
                break;

            default:
                break;
        }
    }

    /**
     * Launches the Places picker. If Play services is missing or needs repair, the exception is
     * only printed and no picker opens, so address and coordinates keep their earlier values.
     */
    private void onAddressClick() {
        PlacePicker.IntentBuilder builder = new PlacePicker.IntentBuilder();

        try {
            startActivityForResult(builder.build(this), PLACE_PICKER_REQUEST);
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results are accepted only for the picker request and only with RESULT_OK. A cancelled
        // picker leaves the earlier address and coordinates unchanged.
        if (requestCode == PLACE_PICKER_REQUEST) {
            if (resultCode == RESULT_OK) {
                Place place = PlacePicker.getPlace(data, this);
                if (place != null) {
                    // The button shows the short place name, while the full address and the
                    // coordinates go into fields that getOtherParam reads on submit.
                    mBinding.addAddress.setText(place.getName());
                    address = place.getAddress().toString();

                    // Both coordinates come from the same LatLng, so latitude and longitude always
                    // describe one place.
                    latitude = place.getLatLng().latitude;
                    longitude = place.getLatLng().longitude;
                }
            }
        }
    }

    /**
     * The two text fields are checked separately, so both can show errors at once and a fixed
     * field has its error cleared with null. The spinner checks form an else-if chain, so only the
     * first unchosen spinner produces a toast. For example, if a town is chosen but the main
     * activity is still at 0, only choose_main_activity is shown and the later spinners are not
     * checked.
     */
    public boolean validateFields() {

        boolean validation = true;

        if (!StringUtility.validateEditText(mBinding.inputLocationId)) {
            setFieldError(mBinding.inputLocationId, getString(R.string.error_location_blank));
            validation = false;
        } else
            setFieldError(mBinding.inputLocationId, null);
        if (!StringUtility.validateEditText(mBinding.inputLandmark)) {
            setFieldError(mBinding.inputLandmark, getString(R.string.error_landmark_blank));
            validation = false;
        } else
            setFieldError(mBinding.inputLandmark, null);

        // A position of 0 means the placeholder is still selected, because setDefault* always
        // inserts the placeholder at index 0.
        if (mBinding.townList.getSelectedItemPosition() == 0) {
            Toast.makeText(this, getString(R.string.choose_town), Toast.LENGTH_SHORT).show();
            validation = false;
        } else if (mBinding.mainActivityList.getSelectedItemPosition() == 0) {
            Toast.makeText(this, getString(R.string.choose_main_activity), Toast.LENGTH_SHORT).show();
            validation = false;
        }else if (mBinding.activityList.getSelectedItemPosition() == 0) {
            Toast.makeText(this, getString(R.string.choose_activity), Toast.LENGTH_SHORT).show();
            validation = false;
        }else if (mBinding.subActivityList.getSelectedItemPosition() == 0) {
            Toast.makeText(this, getString(R.string.choose_sub_activity), Toast.LENGTH_SHORT).show();
            validation = false;
        }else if (mBinding.zoneList.getSelectedItemPosition() == 0) {
            Toast.makeText(this, getString(R.string.choose_zone), Toast.LENGTH_SHORT).show();
            validation = false;
        }else if (mBinding.dmaList.getSelectedItemPosition() == 0) {
            Toast.makeText(this, getString(R.string.choose_dma), Toast.LENGTH_SHORT).show();
            validation = false;
        }

        // The result is true only if none of the checks above set it to false.
        return validation;

    }

    /**
     * Sends the image parts and the JSON parameter body in one call. On success the server's reply
     * text is shown in a dialog, and pressing OK returns RESULT_OK to the caller and closes this
     * screen.
     */
    public void addProgress() {

        loadingBar(true);

        // Both arguments are evaluated before the request is queued, so the selected positions and
        // field texts are captured at the moment of the click.
        getApplicationClass().getApiService().addProgress(generateMultipartImages(),
                getOtherParam()).enqueue(new Callback<JsonObjectResponse<Complaint>>() {
            @Override
            public void onResponse(Call<JsonObjectResponse<Complaint>> call, Response<JsonObjectResponse<Complaint>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    getAlertDialogBuilder(null, response.body().reply, false).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // RESULT_OK is set before finish so the calling activity receives it
                            // in its own onActivityResult.
                            setResult(RESULT_OK);
                            finish();
                        }
                    }).show();

                } else
                    handleError(response);
                // Runs after both the success dialog and handleError, so the indicator is cleared
                // either way.
                loadingBar(false);
            }

            @Override
            public void onFailure(Call<JsonObjectResponse<Complaint>> call, Throwable t) {
                loadingBar(false);
                // The stack trace is printed before the generic error callback, because onError is
                // given no details.
                t.printStackTrace();
                onError(null);
            }
        });
    }

    /**
     * Creates one form part per image path, all under the same field name "progressImages[]". An
     * empty path list gives a zero-length array, and the request is still sent with no images.
     */
    private MultipartBody.Part[] generateMultipartImages() {

        List<String> listOfImagesPath = Utility.getAddImagePathFromFileDir(this);
        // The array is sized to the path count, so each index in the loop fills exactly one slot.
        MultipartBody.Part[] complaintImages = new MultipartBody.Part[listOfImagesPath.size()];
        for (int index = 0; index < listOfImagesPath.size(); index++) {
            File file = new File(listOfImagesPath.get(index));
            // Each file is wrapped as a request body with a multipart/form-data media type. The
            // file name is kept as the part's filename.
            RequestBody comBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            complaintImages[index] = MultipartBody.Part.createFormData("progressImages[]", file.getName(), comBody);
        }

        return complaintImages;
    }

    /**
     * Turns the selected spinner positions back into ids by indexing the paired id lists. Because
     * of the placeholder at index 0, position n gives listIds.get(n). Text fields are read as
     * typed, and the address and coordinates come from the last picker result.
     */
    private RequestBody getOtherParam() {
        // The user id again comes from preferences under "id", with an empty-string fallback,
        // matching the one used for the town request.
        AddProgressRequest addProgressRequest = new AddProgressRequest(getPreferences().getString("id", ""), listIdsTown.get(mBinding.townList.getSelectedItemPosition()),
                listIdsMainActivity.get(mBinding.mainActivityList.getSelectedItemPosition()),
                listIdsActivity.get(mBinding.activityList.getSelectedItemPosition()),
                listIdsSubActivity.get(mBinding.subActivityList.getSelectedItemPosition()),
                mBinding.inputLocationId.getText().toString(),
                listIdsZone.get(mBinding.zoneList.getSelectedItemPosition()),
                listIdsDma.get(mBinding.dmaList.getSelectedItemPosition()), address,
                mBinding.inputLandmark.getText().toString(), latitude, longitude, mBinding.editRemarks.getText().toString());
        // The whole request object is sent as one Gson JSON string in a text/plain part next to
        // the image parts.
        return RequestBody.create(MediaType.parse("text/plain"), new Gson().toJson(addProgressRequest));
    }

}
