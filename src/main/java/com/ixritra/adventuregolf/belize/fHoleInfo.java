package com.ixritra.adventuregolf.belize;

import androidx.fragment.app.Fragment;

public class fHoleInfo extends Fragment {
    public Hole fhole;

    public static fHoleInfo newInstance(int holeNumber) {
        return new fHoleInfo();
    }

    public void animateHole(int myHole) {
    }

    public void animateVeryFirstHole(int myHole) {
    }

    public void removeAnimation() {
    }

    public interface thumbnailListener {
        void thumbnailClicked(int hole);
    }

    public interface fHoleInfoCallBack {
        void callBackFromfHoleInfo(fHoleInfo fromFragment);
    }

    public interface advanceNextHoleListener {
        void onNextHole(int hole);
    }

    public interface previousHoleListener {
        void onPreviousHole(int hole);
    }

    public interface footerRulesListener {
        void seeTheRules();
    }

    public interface footerLeaderboardListener {
        void seeTheLeaderboard();
    }

    public interface footerSelfieListener {
        void seeTheSelfie(int hole);
    }
}
