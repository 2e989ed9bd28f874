/*
 * Runs one of two deferred jobs chosen by taskType, with the meaning of target, contextHolder,
 * owner and argument depending on that job. Type 0 reads an HTML player page from the app assets,
 * inserts a video id and loads it into a WebView. Any other type looks up a transport backend for
 * a BackendDestination in the EventScheduler, decorates the PendingEvent with it and hands the
 * result to the scheduler's guard as a CriticalSectionTask; no exception leaves run for this type.
 */
package com.fentazo.auctions;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import backend.Backend;
import scheduling.EventScheduler;
import app.broadcast.CriticalSectionTask;
import transport.BackendDestination;
import transport.DecoratedEvent;
import transport.Destination;
import transport.PendingEvent;
import upload.UploadBackend;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.logging.Logger;

public final class DeferredTask implements Runnable {

    public final int taskType;
    public final Object target;
    public final Object contextHolder;
    public final Object owner;
    public final Object argument;

    @Override
    public final void run() {
        switch (taskType) {
            case 0: {
                // loads the bundled player page with the video id into the web view
                VideoPageHost host = (VideoPageHost) target;
                WebView webView = (WebView) contextHolder;
                // Used only to reach a Context for opening the assets.
                View container = (ViewGroup) owner;
                String videoId = (String) argument;
                String baseUrl = VideoPageConfig.baseUrl;
                Context context = container.getContext();
                String html;
                try {
                    InputStream stream = context.getAssets().open(VideoPageConfig.playerAsset);
                    // The whole asset is read into memory and every literal VIDEO_ID in it is
                    // replaced, e.g. with id abc123 each VIDEO_ID in the page becomes abc123.
                    byte[] bytes = new byte[stream.available()];
                    stream.read(bytes);
                    stream.close();
                    html = new String(bytes, StandardCharsets.UTF_8).replace("VIDEO_ID", videoId);
                } catch (IOException e) {
                    e.printStackTrace();
                    // On a read failure the trace is printed and the web view is still loaded,
                    // with an empty document.
                    html = "";
                }
                // The base URL lets the page resolve relative links and gives it an origin; no
                // history URL is passed.
                webView.loadDataWithBaseURL(baseUrl, html, VideoPageConfig.mimeType, VideoPageConfig.encoding, null);
                return;
            }
            default: {
                EventScheduler scheduler = (EventScheduler) target;
                Destination destination = (Destination) contextHolder;
                PendingEvent event = (PendingEvent) argument;
                Logger logger = EventScheduler.LOGGER;
                try {
                    // destination must be a BackendDestination; its backendName is the key into
                    // the scheduler's backendRegistry.
                    Backend backend = scheduler.backendRegistry.get(((BackendDestination) destination).backendName);
                    // An unregistered name only logs a warning; the event is not scheduled.
                    if (backend == null) {
                        String message = String.format("Transport backend '%s' is not registered", ((BackendDestination) destination).backendName);
                        logger.warning(message);
                        new IllegalArgumentException(message);
                    } else {
                        // The backend must be an UploadBackend; the decorated event then runs
                        // inside scheduler.guard as CriticalSectionTask type 3 together with the
                        // scheduler and destination.
                        DecoratedEvent decoratedEvent = ((UploadBackend) backend).decorate(event);
                        scheduler.guard.runCriticalSection(new CriticalSectionTask(3, scheduler, destination, decoratedEvent));
                    }
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                }
                return;
            }
        }
    }

    /**
     * taskType comes last here, after the four values, unlike the field order.
     */
    public DeferredTask(Object target, Object contextHolder, Object owner, Object argument, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.contextHolder = contextHolder;
        this.owner = owner;
        this.argument = argument;
    }

}
