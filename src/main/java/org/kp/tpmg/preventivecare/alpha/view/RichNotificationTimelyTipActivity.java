package org.kp.tpmg.preventivecare.alpha.view;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity for rich notification timely tips
 */
public class RichNotificationTimelyTipActivity extends  AppCompatActivity
{
	
}
