/*
 * Binds the audio playback control layout: a logo image, position and duration texts, rewind,
 * play, pause and fast-forward buttons, a placeholder view for progress, and two LinearLayout
 * groups. inflate loads R.layout.audio_media_player_playback_control and gives the root to bind.
 * bind checks ten ids in a fixed order, builds the binding only when all are present and otherwise
 * throws with the name of the first missing one. getRoot returns the ConstraintLayout at the top
 * of that tree.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class AudioMediaPlayerPlaybackControlBinding implements ViewBinding {
   private final ConstraintLayout rootView;
   public final ImageView audioLogo;
   public final TextView exoDuration;
   public final ImageButton exoFfwd;
   public final LinearLayout exoInfoLayout;
   public final ImageButton exoPause;
   public final ImageButton exoPlay;
   public final TextView exoPosition;
   /**
    * Declared as plain View because bind does no cast for it, so a view of any class with this id
    * satisfies the lookup.
    */
   public final View exoProgressPlaceholder;
   public final ImageButton exoRew;
   public final LinearLayout playerControlGroup;

   /**
    * Standalone inflation: null parent, no attach, no parent layout params.
    */
   public static AudioMediaPlayerPlaybackControlBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   /**
    * Attaching is done by addView after inflation, not by the inflater; with attachToParent true,
    * parent must not be null.
    */
   public static AudioMediaPlayerPlaybackControlBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.audio_media_player_playback_control, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   private AudioMediaPlayerPlaybackControlBinding(ConstraintLayout rootView, ImageView audioLogo, TextView exoDuration, ImageButton exoFfwd, LinearLayout exoInfoLayout, ImageButton exoPause, ImageButton exoPlay, TextView exoPosition, View exoProgressPlaceholder, ImageButton exoRew, LinearLayout playerControlGroup) {
      this.rootView = rootView;
      this.audioLogo = audioLogo;
      this.exoDuration = exoDuration;
      this.exoFfwd = exoFfwd;
      this.exoInfoLayout = exoInfoLayout;
      this.exoPause = exoPause;
      this.exoPlay = exoPlay;
      this.exoPosition = exoPosition;
      this.exoProgressPlaceholder = exoProgressPlaceholder;
      this.exoRew = exoRew;
      this.playerControlGroup = playerControlGroup;
   }

   /**
    * Ten nested checks; getting to the constructor means every one of the ten child fields is
    * non-null. Any failure skips the rest of the chain, so id keeps the value set just before the
    * failed lookup.
    */
   public static AudioMediaPlayerPlaybackControlBinding bind(View rootView) {
      int id = R.id.audioLogo;
      ImageView audioLogo = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (audioLogo != null) {
         id = R.id.exo_duration;
         TextView exoDuration = (TextView)ViewBindings.findChildViewById(rootView, id);
         if (exoDuration != null) {
            id = R.id.exo_ffwd;
            ImageButton exoFfwd = (ImageButton)ViewBindings.findChildViewById(rootView, id);
            if (exoFfwd != null) {
               id = R.id.exo_info_layout;
               LinearLayout exoInfoLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
               if (exoInfoLayout != null) {
                  id = R.id.exo_pause;
                  ImageButton exoPause = (ImageButton)ViewBindings.findChildViewById(rootView, id);
                  if (exoPause != null) {
                     id = R.id.exo_play;
                     ImageButton exoPlay = (ImageButton)ViewBindings.findChildViewById(rootView, id);
                     if (exoPlay != null) {
                        id = R.id.exo_position;
                        TextView exoPosition = (TextView)ViewBindings.findChildViewById(rootView, id);
                        if (exoPosition != null) {
                           id = R.id.exo_progress_placeholder;
                           // The only lookup without a cast, so this step cannot fail with
                           // ClassCastException whatever class the placeholder has.
                           View exoProgressPlaceholder = ViewBindings.findChildViewById(rootView, id);
                           if (exoProgressPlaceholder != null) {
                              id = R.id.exo_rew;
                              ImageButton exoRew = (ImageButton)ViewBindings.findChildViewById(rootView, id);
                              if (exoRew != null) {
                                 id = R.id.player_control_group;
                                 LinearLayout playerControlGroup = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                 if (playerControlGroup != null) {
                                    // The root cast requires the layout's outer view to be a
                                    // ConstraintLayout.
                                    return new AudioMediaPlayerPlaybackControlBinding((ConstraintLayout)rootView, audioLogo, exoDuration, exoFfwd, exoInfoLayout, exoPause, exoPlay, exoPosition, exoProgressPlaceholder, exoRew, playerControlGroup);
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // If exo_play is missing, the six lookups before it succeed, id still equals R.id.exo_play,
      // and the message names that resource.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
