package com.calnevia.indosat.care.activities;

/**
 * The product page the login page opens for its free prepaid offer (extras "rootlink", "tabIndex",
 * "subconfig"). Its callers give only these extras; nothing in the tree says how the page shows them.
 */
public class ProductActivity extends BaseActivity {
}
