/*
 * Replaces the registry's loader for ImageUrl to InputStream with an HttpUrlLoader factory backed
 * by a freshly built HttpClient.
 */
package com.lzx.starrysky.utils;

import android.content.Context;

import java.io.InputStream;

import unnamed.ComponentRegistry;
import unnamed.HttpClient;
import unnamed.HttpUrlLoader;
import unnamed.ImageLoader;
import unnamed.ImageModule;
import unnamed.ImageUrl;

public class OkHttpGlideModule extends ImageModule {

    @Override
    public void registerComponents(Context context, ImageLoader glide, ComponentRegistry registry) {
        // Base registrations run first so the replace call below overrides them.
        super.registerComponents(context, glide, registry);
        // 此处替换Glide的网络请求客户端
        registry.replace(ImageUrl.class, InputStream.class,
                new HttpUrlLoader.Factory(new HttpClient().newBuilder()
                        .build()));
    }
}
