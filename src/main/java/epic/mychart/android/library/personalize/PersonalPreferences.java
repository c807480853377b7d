package epic.mychart.android.library.personalize;

import android.content.Context;
import android.graphics.Bitmap;

import com.brivitra.patientengagement.core.images.ImageCache;
import com.brivitra.patientengagement.core.images.ImageRequest;
import com.brivitra.patientengagement.core.session.IndexedPatient;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.google.gson.annotations.SerializedName;

import epic.mychart.android.library.prelogin.WebServer;

/**
 * Class to help handle changes to patient display for the current user.
 *
 * This class provides the ability to change a patient's display name, the color of the patient's tile, or the patient's image.
 *
 * An instance is created with a Context and Person object. Setters record the changes, and a call to save applies them
 * to the Person.
 *
 * If a caller wishes to remove a patients current image, there is a provided method to delete the photo. When save is called,
 * the cached version of the image is invalidated and the photo is cleared.
 */
public class PersonalPreferences {
    /**
     * The updated color index, or null if it has not been changed.
     */
    @SerializedName("ColorIndex")
    private Integer _updatedColorIndex;

    /**
     * The patient's index within the current user.
     */
    @SerializedName("PatientIndex")
    private int _patientIndex;

    /**
     * The user defined nickname for this patient.
     */
    @SerializedName("DisplayName")
    private String _updatedNickname;

    /**
     * The new, updated photo to save to the Person on save.
     */
    @SerializedName("Photo")
    private PersonalPhoto _updatedPhoto;

    /**
     * Whether the patient has no photo, a photo set, or a deleted photo.
     */
    @SerializedName("PhotoStatus")
    private PersonalPhotoStatus _photoStatus;

    /**
     * The original session for this person.  It's transient so that Gson leaves it out of the json result.
     */
    private transient Person session;

    /**
     * Get the current color associated with the patient
     */
    public int getColor(Context c) {
        // A pending color index takes priority. Otherwise the Person's current color is returned.
        if (this._updatedColorIndex != null)
        {
            return WebServer.currentServer.getBrandingTheme().getColorForIndex(c, this._updatedColorIndex);
        }

        return session.getColor(c);
    }

    /**
     * Get the photo to use for this patient.
     */
    public Bitmap getPhoto(Context c) {

        // A pending deletion takes priority, so no stored photo is shown.
        if (this._photoStatus == PersonalPhotoStatus.PHOTO_DELETED) {
            return null;
        }
        if (this._updatedPhoto != null) {
            return this._updatedPhoto.getBitmap();
        }

        return session.getPhoto(c, false, null);
    }

    /**
     * Get the current patient display name.
     */
    public String getNickname() {
        if (_updatedNickname != null) {
            return _updatedNickname;
        }

        return session.getNickname();
    }

    /**
     * Return the Person this PersonalPreferences object is tied to.
     */
    public Person getSession() {
        return this.session;
    }

    /**
     * Checks if there are any stored preference changes for profile information.
     */
    public boolean hasChanges(Context context) {
        return isNicknameChanged() || isColorChanged(context) || isPhotoChanged();
    }

    /**
     * Checks if the color index for the preferences has been set to an index
     * other than the one of the patient's current color.
     */
    private boolean isColorChanged(Context context) {
        if (_updatedColorIndex == null)
            return false;
        // The Person's color is mapped back to an index through the branding theme. Choosing the
        // current color again does not count as a change.
        int sessionColorIndex = WebServer.currentServer.getBrandingTheme().getIndexForColor(context, session.getColor(context));
        // The Integer is unboxed here, so this compares values, not references.
        return _updatedColorIndex != sessionColorIndex;
    }

    /**
     * Set the new display name for this Patient.
     *
     * If your nickname is set to blank then we reset the nickname to their full name.
     */
    public void setNickname(String newNickname) {

        // The trimmed name is stored. A blank name stores the full name, which counts as a change
        // whenever it differs from the current nickname.
        newNickname = newNickname.trim();
        if (StringUtils2.isNullOrWhiteSpace(newNickname)) {
            _updatedNickname = session.getFullname();
        } else {
            _updatedNickname = newNickname;
        }
    }

    /**
     * Delete the photo.  The cached image is invalidated when save is invoked.
     */
    public void deletePhoto() {

        _updatedPhoto = null;
        _photoStatus = PersonalPhotoStatus.PHOTO_DELETED;
    }

    /**
     * Passing null drops any pending color change.
     */
    public void setColorIndex(Integer colorIndex) {
        _updatedColorIndex = colorIndex;
    }

    /**
     * Set a new profile photo for the patient.  It is applied when save is invoked.
     */
    public void setPhoto(Bitmap bitmap) {
        _updatedPhoto = new PersonalPhoto(bitmap);
        _photoStatus = PersonalPhotoStatus.PHOTO_SET;
    }

    /**
     * Save the patient's preferences.
     */
    public void save() {

        if (_updatedNickname != null) {
            session.updateNickname(_updatedNickname);
        }

        if (_updatedColorIndex != null) {
            session.updateColorIndex(_updatedColorIndex);
        }


        // A new photo takes priority over deletion. On deletion the cached image is invalidated
        // before the photo is cleared, so the old image is not served from the cache.
        if (_updatedPhoto != null) {
            session.updatePhoto(_updatedPhoto.getBitmap());
        } else if (_photoStatus == PersonalPhotoStatus.PHOTO_DELETED) {
            //Invalidate this image since it has been deleted
            ImageCache.invalidateCache(new ImageRequest(session, null, null));
            session.updatePhoto(null);
        }
    }

    /**
     * Patient index is -1 for a Person that is not an IndexedPatient. The starting photo status
     * records whether a photo already exists.
     */
    public PersonalPreferences(Context context, Person sessionInfo) {

        if (sessionInfo instanceof IndexedPatient)
            this._patientIndex = ((IndexedPatient) sessionInfo).getPatientIndex();
        else
            this._patientIndex = -1;
        this.session = sessionInfo;

        //Check if we have an image defined for this patient so we know if we have to clear it out in case updatedPhoto is null.
        Bitmap bitmap = sessionInfo.getPhoto(context, false, null);

        if (bitmap != null) {
            this._photoStatus = PersonalPhotoStatus.PHOTO_SET;
        } else {
            this._photoStatus = PersonalPhotoStatus.NO_PHOTO;
        }
    }

    /**
     * If the name we're trying to set is different (eg: changed), then the nickname has changed.
     */
    private boolean isNicknameChanged() {
        if (_updatedNickname == null)
            return false;

        return !_updatedNickname.equals(session.getNickname());
    }

    /**
     * Check if the photo has changed (i.e. has been set) or deleted
     */
    private boolean isPhotoChanged() {
        // Any newly set photo counts as a change, even the same image.
        boolean photoSet = _updatedPhoto != null;
        boolean photoDeleted = _photoStatus == PersonalPhotoStatus.PHOTO_DELETED;
        return photoSet || photoDeleted;
    }

    public PersonalPhotoStatus getPhotoStatus() {
        return this._photoStatus;
    }
}
