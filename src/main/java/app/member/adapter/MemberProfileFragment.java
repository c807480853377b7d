/*
 * Shows one member's profile: the name and record number taken from the fragment arguments, a
 * photo or the member's initials, an allergy list, and switches for notification preferences.
 * onCreateView builds the views. loadData then asks a presenter for allergies and preferences, and
 * the presenter answers through the ProfileView callbacks. A tap or long press on the photo or the
 * edit text opens a context menu that leads to the camera, the gallery or photo removal. Camera
 * and gallery results go through a crop step, and the cropped bitmap is saved through the
 * presenter and cached in AppState under the record number. A shared AppState flag controls
 * whether another context menu may be opened.
 */
package app.member.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import analytics.Analytics;
import app.appointment.state.AppState;
import app.appointment.state.ServiceUrls;
import app.common.util.AlertDialogWrapper;
import app.common.util.AppUtils;
import app.common.util.AppointmentTimeChecker;
import app.common.util.Logger;
import app.common.util.PermissionUtils;
import app.member.data.MemberDataStoreImpl;
import app.member.presenter.MemberContract;
import app.member.presenter.MemberPresenter;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.KPBaseActivity;
import org.kp.tpmg.preventivecare.alpha.model.json.MbrInfoJsonObj;
import org.kp.tpmg.preventivecare.alpha.view.ImageContentProvider;

/**
 * This class is responsible for displaying member profile screen.
 * From this screen Member name, MRN, Display image (if any otherwise initials)
 * Select push notification, preference and also allergies list.
 */
public class MemberProfileFragment extends Fragment implements KPBaseActivity.CompletionListener, CompoundButton.OnCheckedChangeListener, ProfileView, View.OnClickListener, View.OnLongClickListener
{

	public ImageView i_memberImage;
	/**
	 * Set to true after a camera capture or a gallery pick with request code 1, and to false after
	 * a gallery pick with request code 5. On API 18 the crop result reads the bitmap from the
	 * returned Uri only when this is false.
	 */
	public boolean i_isCameraResult = true;

	public TextView i_memberName;
	public TextView i_memberMrn;
	public String i_mrn;
	/**
	 * Holds the fragment arguments, assigned in initUI from getArguments, not a saved instance
	 * state. loadData, setUserImage and the remove-photo dialog read "fName", "lName" and "mrn"
	 * from it.
	 */
	public Bundle i_savedInsatceSate;
	/**
	 * Used for loading data, photos and allergies. Its callbacks arrive in this fragment's
	 * ProfileView methods.
	 */
	public MemberContract i_memberDataManger;
	/**
	 * A second presenter with its own data store, used only to run UpdatePreferencesTask from
	 * onCheckedChanged.
	 */
	public MemberPresenter i_memberPrefData;
	/**
	 * While this is true, onCheckedChanged does not save preference changes. It is true only
	 * during the loadData call in onCreateView.
	 */
	public boolean i_IsLoadingData;
	public Switch i_timelyTipSwitch;
	public Switch i_yourPregnencySwitch;
	public RecyclerView i_allergyList;
	public TextView i_allergyListMsg;
	public RelativeLayout i_timelyTipLayout;
	public RelativeLayout i_pregnencyLayout;
	public TextView i_yourPregnencyText;
	public TextView i_memberImageTxt;
	public TextView i_editButtonText;
	public TextView i_allergyItemText;
	/**
	 * Decides whether the photo context menu offers a remove option. It is set by setUserImage, by
	 * photo removal and by a successful crop result.
	 */
	public boolean i_hasUserImage = false;
	public Typeface i_fontRegular;
	public Typeface i_fontBold;
    public Context i_context;

    public Switch i_preventiveCareSwitch;
    public Switch i_appointmentsSwitch;


    public TextView i_pushNotification;
    public TextView i_preventiveCare;
    public TextView i_timelyTips;
    public TextView i_appointments;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
	{
		final View myView = inflater.inflate(R.layout.profile_detail_layout, container, false);
		// Marks the shared context menu flag as closed so that showPhotoMenu and showEditMenu can
		// open a menu on this newly created view.
		AppState.getInstance().setContextMenuclosedFlg(true);
		initUI(myView);
		// Any switch changes made synchronously inside loadData are ignored as user edits because
		// of this flag. It is cleared again once loadData returns.
		i_IsLoadingData = true;
		Analytics.getInstance().logScreenEvent(i_context, "Member Profile");
		loadData();
		i_IsLoadingData = false;
		return myView;
	}

	/**
	 * This method initializes layout components.
	 * @param myView View Object.
	 */
	public final void initUI(View myView)
	{
		// The fragment must be created with an arguments Bundle, because loadData and setUserImage
		// read from this Bundle directly.
		i_savedInsatceSate = getArguments();
		// The host activity must be an AppCompatActivity with a support action bar, since the next
		// two lines cast to it and configure the bar.
		i_context = getActivity();		
		
		((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(getString(R.string.tab_title_profile));

		i_fontRegular = AppUtils.setFontStyle(i_context, "Roboto-Regular.ttf");
		i_fontBold = AppUtils.setFontStyle(i_context, "Roboto-Bold.ttf");

		i_memberImage = (ImageView) myView.findViewById(R.id.member_image);
		i_editButtonText = (TextView) myView.findViewById(R.id.edit_txtview);
		i_editButtonText.setTypeface(i_fontRegular);
		// The photo and the edit text both get click and long-click listeners, and each path ends
		// in the same context menu.
		i_memberImage.setOnClickListener(this);
		i_editButtonText.setOnClickListener(this);

		i_memberImage.setOnLongClickListener(this);
		i_editButtonText.setOnLongClickListener(this);
		
		i_memberName = (TextView) myView.findViewById(R.id.member_name);
		i_memberName.setTypeface(i_fontRegular);
		i_memberMrn = (TextView) myView.findViewById(R.id.member_mrn);
		i_memberMrn.setTypeface(i_fontRegular);
		
		i_timelyTipSwitch = (Switch) myView.findViewById(R.id.timely_tips_switch);
		i_yourPregnencySwitch = (Switch) myView.findViewById(R.id.your_pregnancy_switch);

        i_preventiveCareSwitch = (Switch) myView.findViewById(R.id.preventive_care_switch);
        i_appointmentsSwitch = (Switch) myView.findViewById(R.id.appointments_switch);

		i_timelyTipLayout = (RelativeLayout) myView.findViewById(R.id.rl_timelyTips);
		i_pregnencyLayout = (RelativeLayout) myView.findViewById(R.id.rl_your_pregnancy);
		i_allergyListMsg = (TextView) myView.findViewById(R.id.allergy_list_txt);
		i_allergyListMsg.setTypeface(i_fontRegular);
		i_allergyList = (RecyclerView) myView.findViewById(R.id.allergy_list);

		i_allergyItemText = (TextView) myView.findViewById(R.id.allergy_txt);
		i_allergyItemText.setTypeface(i_fontBold);
		
		i_memberImageTxt = (TextView) myView.findViewById(R.id.member_image_txt);
		i_memberImageTxt.setTypeface(i_fontRegular);

		i_pushNotification = (TextView) myView.findViewById(R.id.push_notification);
        i_pushNotification.setTypeface(i_fontBold);

        i_preventiveCare = (TextView) myView.findViewById(R.id.preventive_care);
        i_preventiveCare.setTypeface(i_fontRegular);

        i_timelyTips = (TextView) myView.findViewById(R.id.timely_tips);
        i_timelyTips.setTypeface(i_fontRegular);

        i_appointments = (TextView) myView.findViewById(R.id.appointments);
        i_appointments.setTypeface(i_fontRegular);

		i_yourPregnencyText = (TextView) myView.findViewById(R.id.txt_your_pregnancy);
		i_yourPregnencyText.setTypeface(i_fontRegular);
		
		// Passing this fragment as the view means the presenter's results come back through
		// setAllergies, setPushNotification and setUserImage.
		i_memberDataManger = new MemberPresenter(i_context, this, new MemberDataStoreImpl());

		i_memberPrefData = new MemberPresenter(i_context, this, new MemberDataStoreImpl());
	}

	/**
	 * This method displays data to the layout components.
	 */
	public final void loadData()
	{
		String fName = i_savedInsatceSate.getString("fName");
		String lName = i_savedInsatceSate.getString("lName");

		// Handling null of each string
		i_memberName.setText(AppUtils.handleStrNull(fName)+" "+AppUtils.handleStrNull(lName));
		
		// i_mrn must be set before the preferences arrive, because setPushNotification only
		// handles entries whose MRN matches it.
		i_mrn = i_savedInsatceSate.getString("mrn");

		setUserImage();

		i_memberMrn.setText(getString(R.string.mrn_text) + " " + i_savedInsatceSate.getString("mrn"));

		// The allergy list comes back through setAllergies.
		i_memberDataManger.getAllergies(i_context, i_savedInsatceSate.getString("mrn"));
		
		// The preference map comes back through setPushNotification.
		i_memberDataManger.getMemberPreferences(i_context);
		
	}

	@Override
	public void setUserImage()
	{
        String fName = i_savedInsatceSate.getString("fName");
        String lName = i_savedInsatceSate.getString("lName");

        // The photo is looked up by record number. When none is found, the image is cleared with
        // resource 0 and the initials text is shown instead; otherwise the text is hidden and a
        // rounded copy of the bitmap is displayed.
        Bitmap userImage = i_memberDataManger.getUserPhoto(i_context, i_savedInsatceSate.getString("mrn"));

        if (userImage == null)
		{
            i_hasUserImage = false ;
            i_memberImageTxt.setVisibility(View.VISIBLE);
			i_memberImage.setImageResource(0);
			i_memberImageTxt.setText(i_memberDataManger.getInitialsToDisplay(fName, lName));

		}
		else
		{
            i_hasUserImage = true ;
			i_memberImageTxt.setVisibility(View.GONE);
			i_memberImage.setVisibility(View.VISIBLE);
			i_memberImage.setImageBitmap(AppUtils.getRoundedRectBitmap(userImage));
		}


	}

	@Override
	public void setPushNotification(Map<String, MbrInfoJsonObj> i_memberPrefInfoMap) 
	{
		// Every entry in the map is checked, but only entries whose MRN equals i_mrn (ignoring
		// case) change the switches. Each entry must therefore return a non-null MRN.
		for (Map.Entry<String, MbrInfoJsonObj> entry : i_memberPrefInfoMap.entrySet()) 
		{
			MbrInfoJsonObj mbrInfoJsonObj = entry.getValue();
			if(mbrInfoJsonObj.getMrn().equalsIgnoreCase(i_mrn))
			{
				// Only members of type "primary" see the timely-tips and pregnancy rows. For every
				// other type, both rows are hidden.
				if ("primary".equalsIgnoreCase(mbrInfoJsonObj.getMemberType()))
				{
					i_timelyTipLayout.setVisibility(View.VISIBLE);                    

                    // The tag is a pair of the MRN and a preference key. onCheckedChanged reads it
                    // to know which preference to update.
                    i_timelyTipSwitch.setTag(new String[] {mbrInfoJsonObj.getMrn(),"tip"});
					i_timelyTipSwitch.setOnCheckedChangeListener(this);				

					// A switch is on only when the stored value equals "on" (ignoring case). A
					// missing key gives null, which leaves the switch off.
					if("on".equalsIgnoreCase(mbrInfoJsonObj.getPrefMap().get("tip")))
					{
						i_timelyTipSwitch.setChecked(true);
					}
					else
					{
						i_timelyTipSwitch.setChecked(false);					
					}

					// The pregnancy row is shown only when the presenter reports a subscription
					// for "20". Otherwise the row is hidden.
					boolean isPregnencySubscribed = i_memberDataManger.isPregnancySubscribed(i_context, "20");
					if(isPregnencySubscribed)
					{
						i_pregnencyLayout.setVisibility(View.VISIBLE);
						i_yourPregnencySwitch.setTag(new String[] {mbrInfoJsonObj.getMrn(),"mat"});
						i_yourPregnencySwitch.setOnCheckedChangeListener(this);
						if ("on".equalsIgnoreCase(mbrInfoJsonObj.getPrefMap().get("mat") ))
						{
							i_yourPregnencySwitch.setChecked(true);						
						}
						else
						{
							i_yourPregnencySwitch.setChecked(false);
						}
					}
					else
					{
						i_pregnencyLayout.setVisibility(View.GONE);
					}
				}
				else
				{
					i_pregnencyLayout.setVisibility(View.GONE);
					i_timelyTipLayout.setVisibility(View.GONE);
				}

                // The preventive-care and appointments switches apply to every matching member,
                // whatever the member type. Their checked state is set before the listener is
                // attached.
                i_preventiveCareSwitch.setChecked("on".equalsIgnoreCase(mbrInfoJsonObj.getPrefMap().get("php")));
                i_preventiveCareSwitch.setTag(new String[] {mbrInfoJsonObj.getMrn(),"php"});
                i_preventiveCareSwitch.setOnCheckedChangeListener(this);


                i_appointmentsSwitch.setChecked("on".equalsIgnoreCase(mbrInfoJsonObj.getPrefMap().get("appt")));
                i_appointmentsSwitch.setTag(new String[] {mbrInfoJsonObj.getMrn(),"appt"});
                i_appointmentsSwitch.setOnCheckedChangeListener(this);
			}
		}

	}

	/**
	 * This is an implemented method of ProfileView interface. Sets all allergies and binds
	 * them in the recycler view.
	 *
	 */
	@Override
	public void setAllergies(List<String> allergyList) 
	{
		// A non-empty list hides the message and binds a new adapter and layout manager on every
		// call. An empty list only shows the message.
		if (!allergyList.isEmpty()) 
		{
			i_allergyListMsg.setVisibility(View.GONE);
			AllergyAdapter recyclerAdapter = new AllergyAdapter(i_context,R.layout.allergy_list_adapter, allergyList);
			RecyclerView.LayoutManager recyclerManager = new LinearLayoutManager(getActivity());
			i_allergyList.setLayoutManager(recyclerManager);
			i_allergyList.setItemAnimator(new DefaultItemAnimator());
			i_allergyList.setAdapter(recyclerAdapter);
		}
		else
		{
			i_allergyListMsg.setVisibility(View.VISIBLE);			
		}
	}

	@Override
	public void onStart() 
	{
		super.onStart();		
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
	}

    /**
     * Prompts check list for getting user profile image
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
    {
        super.onCreateContextMenu(menu, v, menuInfo);

        // Only the member image and the edit text build a menu; any other view gets no items added
        // here.
        boolean memberImageClick = v.getId() ==  R.id.member_image;
        boolean multiLines = memberImageClick | (v.getId() ==  R.id.edit_txtview);

        if(multiLines)
        {
            // With a photo there are four items (ids 0 to 3), including remove; without one there
            // are three, and Cancel takes id 2. Because the ids shift, onContextItemSelected
            // matches items by title rather than by id.
            if(i_hasUserImage)
            {
                menu.setHeaderTitle(getString(R.string.choose_photo_source_text));
                menu.add(0, 0, 0, getString(R.string.take_picture_text));
                menu.add(0, 1, 0, getString(R.string.select_from_gallery_text));
                menu.add(0, 2, 0, getString(R.string.remove_photo_text));
                menu.add(0, 3, 0, getString(R.string.cancel_text));
            }
            else
            {
                menu.setHeaderTitle(getString(R.string.choose_photo_source_text));
                menu.add(0, 0, 0, getString(R.string.take_picture_text));
                menu.add(0, 1, 0, getString(R.string.select_from_gallery_text));
                menu.add(0, 2, 0, getString(R.string.cancel_text));

            }

        }

    }

    /**
     * On check list options selection listener for profile photo
     */
	@Override
	public boolean onContextItemSelected(MenuItem item)
	{
		// The title is compared, ignoring case, with each option's string resource to decide which
		// action to take.
		String title = item.getTitle().toString();

		if(getActivity().getString(R.string.take_picture_text).equalsIgnoreCase(title))
        {
			// When checkVersionCode is true, the fragment is stored in AppState.currentFragment
			// and the camera starts only if checkRuntimePermission returns true. The request codes
			// 101 and 107 match the cases handled in onPermissionReceived.
			if(PermissionUtils.checkVersionCode())
			{
				AppState.getInstance().currentFragment = this;

				if(PermissionUtils.checkRuntimePermission(101, Manifest.permission.CAMERA, i_context))
				{
					captureImage();
				}

			}
			else
			{
				captureImage();
			}
        }
        else if(getActivity().getString(R.string.select_from_gallery_text).equalsIgnoreCase(title))
        {
			if(PermissionUtils.checkVersionCode())
			{
				AppState.getInstance().currentFragment = this;

				if(PermissionUtils.checkRuntimePermission(107, Manifest.permission.READ_EXTERNAL_STORAGE, i_context))
				{
					pickImageFromGallery();
				}

			}
			else
			{
				pickImageFromGallery();
			}
        }
		else if(getActivity().getString(R.string.remove_photo_text).equalsIgnoreCase(title))
		{
		
			// Asks for confirmation first. Yes removes the stored photo through the presenter,
			// clears i_hasUserImage and removes the cached bitmap from AppState; No just dismisses
			// the dialog.
			AlertDialogWrapper alertDlg = new AlertDialogWrapper(i_context,getActivity().getString(R.string.warning_text),getActivity().getString(R.string.remove_photo_alert_msg),getActivity().getString(R.string.yes_text),new DialogInterface.OnClickListener()
			{						
				
				@Override
				public void onClick(DialogInterface arg0, int arg1) 
				{					
					if(!AppointmentTimeChecker.isFragmentManagerNull(getActivity().getSupportFragmentManager(),i_context))
					{

						i_memberDataManger.removeUserImage(i_context, i_mrn);	
                        i_hasUserImage=false;
						AppState.getInstance().getUserImg().remove(i_savedInsatceSate.getString("mrn"));
					}	

				}
			},getActivity().getString(R.string.no_text),new DialogInterface.OnClickListener()
			{						
				
				@Override
				public void onClick(DialogInterface dialog, int arg1) 
				{					
				
					dialog.dismiss();
				}
			});
			alertDlg.showDialog();

		}

		else if(getActivity().getString(R.string.cancel_text).equalsIgnoreCase(title))
        {
            // Cancel consumes the selection without any other action; unmatched titles fall
            // through to the superclass.
            return true;
        }


		return super.onContextItemSelected(item);
	}

	/**
	 * Handles the results of gallery pick, camera capture and image crop.
	 */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes: 0 for the camera, 1 for the pre-KitKat gallery, 5 for the
        // KitKat-and-later gallery, and 2 for the crop. Any exception, such as a null data Intent,
        // is logged and swallowed.
        try
        {
            if (requestCode == 1)
            {

                if (resultCode == AppCompatActivity.RESULT_OK)
                {
                    Uri selectedImg = data.getData();
                    i_isCameraResult = true;
                    startCrop(selectedImg);
                

                }
            }
            else if( requestCode == 0)
            {
             
                // The camera flag and the stored code are cleared whatever the result code is. The
                // crop is started only on RESULT_OK.
                AppState.getInstance().setNeedSpecialCameraOpFlg(false);
                AppState.getInstance().setCpCode(null);

                if (resultCode == AppCompatActivity.RESULT_OK)
                {
                   i_isCameraResult = true;
                    // The crop source is the path of "newImage.jpg" in the app's files directory.
                    Uri selectedImg = Uri.parse(i_context.getFilesDir() + File.separator + "newImage.jpg");
                    startCrop(selectedImg);
                    
                 
                }

            }
			else if (requestCode == 2)
			{
                if (resultCode == Activity.RESULT_OK)
                {
                    Bitmap thePic = null;

                    // On API 18, after a gallery pick with request code 5, the bitmap is read from
                    // the returned Uri. The source file and a provider entry are then deleted. In
                    // every other case, the bitmap comes from the "data" extra.
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN_MR2 && !i_isCameraResult)
                    {
                        Uri fileUri = data.getData();
                        try
                        {
                            thePic = MediaStore.Images.Media.getBitmap(i_context.getContentResolver(), fileUri);
                            File oldImageFile = new File(fileUri.getPath());
                            oldImageFile.delete();
                            i_context.getContentResolver().delete(createImageUri(), null, null);
                            AppState.getInstance().setCpCode(null);
                        }
                        catch (FileNotFoundException ex)
                        {
                            Logger.exception(ex.getMessage());
                        }
                        catch (IOException ioEx)
                        {
                            Logger.exception(ioEx.getMessage());
                        }
                    }
                    else
                    {
                        Bundle extras = data.getExtras();
                        thePic = extras.getParcelable("data");
                    }

                    // This is reset to true so that the next crop defaults to reading the "data"
                    // extra unless a code-5 gallery pick sets it to false again.
                    i_isCameraResult = true;

                    // Only a non-null bitmap is saved through the presenter and cached in the
                    // AppState map under the record number.
                    if (thePic != null)
                    {

                        i_memberDataManger.setUserPhoto(getActivity(), i_savedInsatceSate.getString("mrn"), thePic);

                        AppState.getInstance().getUserImg().put(i_savedInsatceSate.getString("mrn"), thePic);
                    }

                    i_hasUserImage=true;
                }
                
                // This runs for every crop result, successful or not, and then clears the stored
                // code.
                i_context.getContentResolver().delete(createImageUri(), null, null);
                
                AppState.getInstance().setCpCode(null);

            }



			else if (requestCode == 5 && resultCode == Activity.RESULT_OK)
            {
                // Get the Image from data
                Uri selectedImage = data.getData();
                // Marks the result as a gallery pick so that the API 18 branch reads the cropped
                // bitmap from a Uri.
                i_isCameraResult = false;
                startCrop(selectedImage);

            }
        }
        catch (Exception e)
        {
            Logger.exception("No Result " + e.getMessage());
        }


    }

    /**
     * Called when a push notification switch changes; saves the preference
     * unless the screen is still loading data.
     */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
	{
		// Programmatic changes made during loading are not sent as updates.
		if(!i_IsLoadingData)
		{
			// The tag is the {mrn, key} array set in setPushNotification, so tag[1] is one of
			// "tip", "mat", "php" or "appt".
			String[] tag = (String[])buttonView.getTag();
			// Each change starts its own UpdatePreferencesTask with the new checked state.
			i_memberPrefData.new UpdatePreferencesTask(tag[0],tag[1],isChecked).execute();
			
			// An analytics event is logged only when a switch is turned off; turning a switch on
			// logs nothing.
			if("mat".equals(tag[1])&& !isChecked)
			{
				Analytics.getInstance().logEvent(i_context,"settings","Action","Pregnancy Notifications off");	
				
			}
			else if("tip".equals(tag[1])&& !isChecked)
			{
				Analytics.getInstance().logEvent(i_context,"settings","Action","Timely Tips Notifications off");	
			}
			else if("appt".equals(tag[1])&& !isChecked)
			{
				Analytics.getInstance().logEvent(i_context,"settings","Action","Appointments Notifications off");	
			}
			else if("php".equals(tag[1])&& !isChecked)
			{
				Analytics.getInstance().logEvent(i_context,"settings","Action","PHP Notifications off");	
			}
		}		
	}

    @Override
    public void onClick(View view)
    {
        // Both clickable views open a context menu; showPhotoMenu and showEditMenu behave the same
        // way.
        switch (view.getId())
        {
            case R.id.member_image:
                showPhotoMenu(view);
                break;

            case R.id.edit_txtview:

                showEditMenu(view);
                break;

        }

    }

    //Handles permission callback
    public void onPermissionReceived(int requestCode, boolean isPermissionGranted)
    {
        // Clears the fragment reference that onContextItemSelected stored for the permission
        // callback.
        AppState.getInstance().currentFragment = null;

        if (isPermissionGranted)
        {

            // 107 is the storage request, which leads to the gallery, and 101 is the camera
            // request. If permission is denied, a message chosen by the request code is shown
            // instead.
            switch (requestCode) {

                case 107:
                    pickImageFromGallery();
                    break;

                case 101:
                    captureImage();
                    break;

            }

        } else
        {
            String permissionDeniedMsg = PermissionUtils.permissionDeniedMessage(requestCode, i_context);
            PermissionUtils.permissionDeniedDailogue(i_context, permissionDeniedMsg);

        }

    }

    public void onPermissionCheckWithNeverAskAgain(int requestCode, boolean dontAskAgain)
    {
        // Permanent denial shows a different dialog, and neither action is started.
        AppState.getInstance().currentFragment = null;

        String permissionDeniedMsg = PermissionUtils.permissionDeniedMessage(requestCode, i_context);
        PermissionUtils.permissionDeniedDailogueForNeverAskAgain(i_context, permissionDeniedMsg);

    }

    @Override
    public boolean onLongClick(View view)
    {

        switch (view.getId())
        {
            case R.id.member_image:
                showPhotoMenu(view);
                break;

            case R.id.edit_txtview:

                showEditMenu(view);
                break;

        }
        // Returns true for every view, so the long press is always consumed.
        return true;
    }

    //starts the camera for image capture.
	public final void captureImage()
	{
        ServiceUrls.newImageTag = "newImage";

		Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);


        // A fresh provider URI is built (its code is stored in AppState), any existing entry for
        // it is deleted, and it is passed as the camera's output location.
        Uri newUri = createImageUri();
        i_context.getContentResolver().delete(newUri, null, null);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, newUri);
        try
        {
            cameraIntent.putExtra("return-data", true);
            // The result comes back to onActivityResult with request code 0.
            startActivityForResult(cameraIntent, 0);
            // This flag is set only after the camera started without throwing. The code-0 result
            // branch clears it.
            AppState.getInstance().setNeedSpecialCameraOpFlg(true);
        }
        catch(ActivityNotFoundException e)

        {
            Logger.exception(e.getMessage());
        }
        catch (IllegalStateException e)
        {
            // If the fragment cannot start the activity, the host activity starts it instead. The
            // result is then delivered to the activity's onActivityResult rather than to this
            // fragment's.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            {
                if(i_context!=null)
                {
                    Activity activity = (Activity)i_context;
                    activity.startActivityForResult(cameraIntent, 0);
                }
            }
        }
        catch (Exception e)
        {
            Logger.exception("Can't load the view");
        }
    }

    //Starts the Image gallery
    public final void pickImageFromGallery()
    {
        // Before KitKat, a chooser for ACTION_GET_CONTENT is used with request code 1. From KitKat
        // on, ACTION_PICK on external MediaStore images is used with request code 5.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
        {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);

            startActivityForResult(Intent.createChooser(intent, getActivity().getString(R.string.select_picture_text)), 1);
        }
        else
            {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");


            try
            {
                startActivityForResult(Intent.createChooser(intent, getActivity().getString(R.string.select_picture_text)), 5);

            }
            catch (IllegalStateException e) {
                // Falls back to starting the chooser from the host activity, as captureImage does.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    if (i_context != null) {
                        Activity activity = (Activity) i_context;
                        activity.startActivityForResult(Intent.createChooser(intent, getActivity().getString(R.string.select_picture_text)), 5);
                    }
                }
            }
            catch (Exception e)
            {
                Logger.exception("Can't load the view");
            }
        }
    }

    //Handles crop image dailogue.
	public final void startCrop(Uri selectedImg)
	{

		e.a.a.b out = new e.a.a.b(150, 150, null);
		out.setScale(true);
		out.setScaleUpIfNeeded(true);
		out.setSourceImage(selectedImg);

		// The returned Intent is given extras asking for the result bitmap back and for scaling,
		// along with the source path.
		Intent i = out.getIntent(getActivity());

		i.putExtra("return-data", true);
		i.putExtra("image-path",selectedImg.toString());
		i.putExtra("scale", true);

        // The result is handled by the request-code-2 branch of onActivityResult.
        startActivityForResult(i, 2);
    }

    /**
     * This method is used to create URI object for Newly Captured Image as per Cp Code approach.
     * @return URI of the newly clicked image.
     */
    public final Uri createImageUri()
    {
        // The code is the current time in milliseconds as a string; for example, 123456 gives the
        // provider URI with "?code=123456". Every call overwrites the code stored in AppState, so
        // only the latest code is kept.
        String newImgCode = System.currentTimeMillis() + "";
        AppState.getInstance().setCpCode(newImgCode);
        Uri uri = ImageContentProvider.CONTENT_URI;
        Uri tmpUri =   uri.buildUpon().appendQueryParameter("code", newImgCode).build();
        return tmpUri;
    }

    //Show contextual menu of profile photo.
    public final void showPhotoMenu(View view)
    {

        // A menu opens only while the shared flag says no menu is open. The flag is then marked
        // open, which blocks the next request until the flag is reset.
        if (AppState.getInstance().isContextMenuclosed())
        {
            registerForContextMenu(view);
            view.showContextMenu();
            AppState.getInstance().setContextMenuclosedFlg(false);
        }
    }

    //Show contextual menu of edit button.
    public final void showEditMenu(View view)
    {
        if (AppState.getInstance().isContextMenuclosed())
        {
            registerForContextMenu(view);
            view.showContextMenu();
            AppState.getInstance().setContextMenuclosedFlg(false);
        }
    }
}
