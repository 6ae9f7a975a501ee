/*
 * Empty AppGlideModule subclass; it overrides nothing, so Glide's defaults apply.
 */
package com.galnovex.cip.common;

import com.bumptech.glide.module.AppGlideModule;

public final class MyAppGlideModule extends AppGlideModule {

}
