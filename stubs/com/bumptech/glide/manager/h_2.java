// Stands in for com.bumptech.glide.manager.h_2, Glide's minified request manager fragment named in a tree node's toString.
package com.bumptech.glide.manager;

/** The fragment that holds a request manager. */
public class h_2 {
}
