/*
 * Maps the local user's flags on BaseUser to enums that supply toolbar drawables and toast
 * strings. The class has only static methods, and its private constructor throws, so it is never
 * instantiated. Only the main-speaker mapping keeps state: lastMainSpeakerState, remembered across
 * calls, lets it report a drop from DONE or WAIT to none once before settling back on NONE.
 */
package com.drabefen.fastmeetingcloud.view;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.manager.meeting.share.WhiteBoardManager;
import com.drabefen.manager.model.user.BaseUser;

public class ViewState {

    /**
     * One static value shared by every call whatever BaseUser is passed; it starts null, which the
     * first call treats like NONE.
     */
    private static MainSpeakerState lastMainSpeakerState = null;


    private ViewState() {
        // Throwing also stops instances being made through reflection.
        throw new RuntimeException("This class could not create instance");
    }

    public enum VideoState {

        NONE {
            @Override
            public int getStateDrawableResId() {
                return R.drawable.bottom_camera_state;
            }
        },
        DONE {
            @Override
            public int getStateDrawableResId() {
                return R.drawable.bottom_camera_applied_state;
            }
        };


        public abstract int getStateDrawableResId();

    }

    public enum SpeechState {

        NONE {
            @Override
            public int getToastStrResId() {
                return R.string.speaking_given_up;
            }

            @Override
            public int getStateDrawableResId() {
                return R.drawable.bottom_speech_state;
            }
        },
        WAIT {
            @Override
            public int getToastStrResId() {
                return R.string.speaking_applying;
            }

            @Override
            public int getStateDrawableResId() {
                return R.drawable.toolbar_microphone_applying;
            }
        },
        DONE {
            @Override
            public int getToastStrResId() {
                return R.string.speaking;
            }

            @Override
            public int getStateDrawableResId() {
                return R.drawable.bottom_speeched_state;
            }
        };


        public abstract int getToastStrResId();

        public abstract int getStateDrawableResId();

    }

    public enum ShareState {

        NONE {
            @Override
            public boolean isSharingState() {
                return false;
            }

            @Override
            public int getStateDrawableResId() {
                return R.drawable.bottom_share_state;
            }
        },
        DONE {
            @Override
            public boolean isSharingState() {
                return true;
            }

            @Override
            public int getStateDrawableResId() {
                return R.drawable.toolbar_share2_background;
            }
        };


        public abstract boolean isSharingState();

        public abstract int getStateDrawableResId();

    }

    /**
     * DONE_TO_NONE and WAIT_TO_NONE are only produced for the single call that follows leaving
     * DONE or WAIT, so the matching give-up toast appears once.
     */
    public enum MainSpeakerState {

        NONE {
            @Override
            public int getToastResId() {
                return R.string.giveUpMainSpeaker;
            }
        },
        DONE_TO_NONE {
            @Override
            public int getToastResId() {
                return R.string.giveUpMainSpeaker;
            }
        },
        WAIT {
            @Override
            public int getToastResId() {
                return R.string.applyingSpeaker;
            }
        },
        WAIT_TO_NONE {
            @Override
            public int getToastResId() {
                return R.string.giveUpApplingSpeaker;
            }
        },
        DONE {
            @Override
            public int getToastResId() {
                return R.string.haveMainSpeakerRight;
            }
        };


        public abstract int getToastResId();

    }


    public static SpeechState getLocalSpeechState(BaseUser selfUser) {
        // The checks run in order: none first, then wait, and anything else counts as DONE.
        return selfUser.isSpeechNone() ? SpeechState.NONE : (selfUser.isSpeechWait() ? SpeechState.WAIT : SpeechState.DONE);
    }

    public static VideoState getLocalVideoState(BaseUser selfUser) {
        return selfUser.isVideoDone() ? VideoState.DONE : VideoState.NONE;
    }

    public static ShareState getLocalShareState(BaseUser selfUser) {
        // Sharing counts as active only for the main speaker, and only when WhiteBoardManager is
        // not empty.
        return selfUser.isMainSpeakerDone() && !WhiteBoardManager.isEmpty() ? ShareState.DONE : ShareState.NONE;
    }

    public static MainSpeakerState getLocalMainSpeakerState(BaseUser selfUser) {
        MainSpeakerState mainSpeakerState;

        // Trace: WAIT is stored on the first call; if the user is none on the next call,
        // WAIT_TO_NONE is returned and NONE stored; a third such call returns plain NONE.
        if (selfUser.isMainSpeakerNone() && (lastMainSpeakerState == MainSpeakerState.DONE)) {
            mainSpeakerState = MainSpeakerState.DONE_TO_NONE;
            lastMainSpeakerState = MainSpeakerState.NONE;
        } else if (selfUser.isMainSpeakerNone() && (lastMainSpeakerState == MainSpeakerState.WAIT)) {
            mainSpeakerState = MainSpeakerState.WAIT_TO_NONE;
            lastMainSpeakerState = MainSpeakerState.NONE;
        } else if (selfUser.isMainSpeakerWait()) {
            lastMainSpeakerState = MainSpeakerState.WAIT;
            mainSpeakerState = MainSpeakerState.WAIT;
        } else if (selfUser.isMainSpeakerNone()) {
            lastMainSpeakerState = MainSpeakerState.NONE;
            mainSpeakerState = MainSpeakerState.NONE;
        } else {
            // Any user who is neither none nor waiting is treated as DONE and remembered that way.
            lastMainSpeakerState = MainSpeakerState.DONE;
            mainSpeakerState = MainSpeakerState.DONE;
        }

        return mainSpeakerState;
    }

}
