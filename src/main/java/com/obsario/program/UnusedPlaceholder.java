package com.obsario.program;

class UnusedPlaceholder {
}
