/*
 * Groups callback interfaces for MCQ work; SupportUtil reports finished downloads through
 * DownloadWithQuery.
 */
package com.mcq.listeners;

public interface MCQTest {

    /**
     * Told once a download of MCQs has ended, on the main thread.
     */
    interface DownloadWithQuery {
        void openMCQ(boolean sucess, String msg);
    }
}
