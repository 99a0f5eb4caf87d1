package com.prinofen.widgets;

import com.prinofen.gde.GdeBeanSupport;

import java.awt.Canvas;
import java.awt.Image;
import java.awt.MediaTracker;

/**
 * Load image associated to a widget
 */
public class GenericImageLoader extends Canvas{
	/**
	 * Default Constructor
	 */
	public GenericImageLoader(){
	}
	
	
	/**
	 * Load an image and wait until it is fully loaded.
	 * @param sImagePath path of the image
	 * @return the associated image
	 */
	public Image iDownloadImage(String sImagePath)
	{
		// Tries "/" + path first, then falls back to ExtConfig.IMG_ROOT + path. Null is returned
		// if both fail.
		Image image = GdeBeanSupport.loadImage( this, "/" + sImagePath);
        
		if( image == null ) {
			image = GdeBeanSupport.loadImage( this, ExtConfig.IMG_ROOT  + sImagePath ); 
		}	
		if( image != null ) {
			// Blocks until the image is loaded so drawImage gets a complete image. On interrupt it
			// only prints and returns the image as loaded so far.
			MediaTracker t = new MediaTracker( this );
			t.addImage( image, 0 );
			try {
				t.waitForAll();
			}catch( InterruptedException ex ) {
	            System.out.print("Error while downloading image" + sImagePath);
			}
		}
		return image;
	}
}
