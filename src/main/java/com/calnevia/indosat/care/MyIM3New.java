package com.calnevia.indosat.care;

/** The main screen host of the older generation's newer screens; they reach its members through MyIM3. */
public class MyIM3New extends MyIM3 {
}
