package com.mirivan.paywall
