/*
 * Prepares a DownloadManager request for one file in the public Downloads folder. In the
 * background it picks a free name, rejecting any name that resolves outside that folder, and
 * builds the request. onPostExecute then runs on the UI thread and enqueues the request only when
 * the background step returned null. params are the URL, the base name and the extension, in that
 * order, and the chosen name is published through MainActivity.downloadFileName.
 */
package fenvarel.savefromfacebook;

import android.app.DownloadManager.Request;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.net.URL;

   class DownloadTask extends AsyncTask<String, Integer, String>{
	/**
	 * Suffix for the next retry; the first name clash gives name2.
	 */
	int fileCounter = 2;
	String fileName;
	boolean fileReady = false;
	File file;
	Request request;
	public DownloadTask(Context context)
	{
		
	}
	
	protected String downloadFile(String... params) 
	{
		try
		{
			// fails with MalformedURLException for an invalid link
			URL url = new URL(params[0]);
			
			
				
				String name = params[1];
				
				String ext = params[2];
				
				fileName = name;
				Log.i("fastface" , "start downloading...");
				Log.i("fastface" , "downloading  1");
				Log.i("fastface" , "downloading  2");
				Log.i("fastface" , "downloading  3");
				// Example: if clip.mp4 and clip2.mp4 exist, the loop tries clip, then clip2, and
				// settles on clip3.
				do
				{
					Log.i("fastface" , "downloading  4");
					file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + fileName + ext);
					// A name such as ../x resolves above Downloads and ends the task through the
					// catch, so nothing is enqueued.
					if(!isInsideDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), file))
					{
						throw new IllegalArgumentException("Invalid file name: " + fileName + ext);
					}
					Log.i("fastface" , "downloading  5");
					if(!file.exists())
					{
						fileReady = true;
						Log.i("fastface" , "the file is new and can be created");
					}
					else 
					{
						Log.i("fastface" , "the file already exists. generating a new name... \n");
						fileReady = false;
						fileName = name + fileCounter++;
					}
				}
				while (!fileReady);
				MainActivity.downloadFileName = fileName;
				Log.i("fastface" , "file name is: " + fileName);
			
				request = new Request(Uri.parse(params[0]));
				Log.i("fastface" , "a1 ");
					request.setAllowedNetworkTypes(
							Request.NETWORK_WIFI | Request.NETWORK_MOBILE);
					request.setAllowedOverRoaming(false);
					request.setTitle(fileName);
					request.setDescription("Facebook file");
					// The destination repeats the name and extension probed above, so the saved
					// file matches downloadFileName.
					request.setDestinationInExternalPublicDir(
							Environment.DIRECTORY_DOWNLOADS, fileName+ext);
				
				
				Log.i("fastface" , "a2 ");

			 
		}
		catch(Exception e)
		{
			Log.i("fastface" , "Exception-- : " + e.toString());
			// Any failure returns the message text, and this non-null result stops onPostExecute
			// from enqueuing.
			return e.toString();
		}
		Log.i("fastface" , "a4 ");
		return null;
	}

	private static boolean isInsideDirectory(File dir, File target) throws IOException
	{
		// The trailing separator keeps out a sibling folder whose name merely starts with the same
		// text.
		String base = dir.getCanonicalPath() + File.separator;
		return target.getCanonicalPath().startsWith(base);
	}

	@Override
	protected String doInBackground(String... params)
	{
		return downloadFile(params);
	}
	
	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
Log.i("fastface" , "onPreExecute 1");
Log.i("fastface" , "onPreExecute 2");
	}
	
	protected void  onProgressUpdate(Integer... progress)
	{
		super.onProgressUpdate(progress);
		
		Log.i("fastface" , "onProgressUpdate ");
	}
	

	@Override
	protected void onPostExecute(String result) {
		Log.i("fastface" , "onPostExecute ");
		if(result == null)
			MainActivity.mgr.enqueue(request);
		

}
	
	


}
