package com.android.tools;

/** The JSON converter under the name some files use; JsonParser does the work. */
public class JsonConverter extends JsonParser {
}
