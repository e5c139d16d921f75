/*
 * Callback for RunFragment that posts a fixed text to activityViewModel.title whenever it
 * receives a value.
 */
package app.ui.fragments;

public final class PostStringConsumer implements io.reactivex.functions.Consumer {
    public final RunFragment fragment;
    public final String text;

    public PostStringConsumer(RunFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public final void accept(Object o) {
        RunFragment fragment = this.fragment;
        String text = this.text;
        // The argument is only cast, so a non-Integer throws ClassCastException; the posted text
        // never depends on it.
        Integer resultId = (Integer) o;
        fragment.activityViewModel.title.postValue(text);
    }
}
