// Stand-in for a class of the volley library that CatalogTreeAdapter only names as a field type.
package com.android.volley.toolbox;

public class m {
}
