package com.calvotra.agent;

/**
 * Base of the screens shown before the user has agreed to the terms (welcome and its pages).
 */
public class WelBaseActivity extends BaseActivity {
}
