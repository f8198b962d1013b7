package com.calnevia.indosat.care.controls;
