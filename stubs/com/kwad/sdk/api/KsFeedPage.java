/*
 * Stand-in for Kuaishou's feed page: a content page in feed form.
 */
package com.kwad.sdk.api;

public class KsFeedPage extends KsContentPage {

    KsFeedPage(KsScene scene) {
        super(scene);
    }
}
