package com.calvotra.agent.units;

/**
 * Tap on a keyword in the search history list; the keyword is handed back to the search screen.
 */
public interface HistoryClickInterface {
    /**
     * content is the keyword as shown in the history list.
     */
    void historyClick(String content);
}
