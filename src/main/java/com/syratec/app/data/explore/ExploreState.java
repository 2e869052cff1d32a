package com.syratec.app.data.explore;

public interface ExploreState {
}
