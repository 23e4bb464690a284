/*
 * Holds only the Guidelines enum, which nothing here draws.
 */
package com.theartofdev.edmodo.cropper;

/**
 * Stand-in for the Android Image Cropper's CropImageView: only its guidelines setting, which
 * CropImageActivity accepts but does not draw (its crop is automatic).
 */
public class CropImageView {

    public enum Guidelines { OFF, ON_TOUCH, ON }
}
