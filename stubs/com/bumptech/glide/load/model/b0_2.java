// Stands in for com.bumptech.glide.load.model.b0_2, Glide's minified MultiModelLoaderFactory passed to model loader factories.
package com.bumptech.glide.load.model;

/** The factory that builds model loaders for a registry. */
public class b0_2 {
}
