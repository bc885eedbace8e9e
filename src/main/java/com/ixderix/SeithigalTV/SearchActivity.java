/*
 * Lists search results held in ArraysData.idSearchArr and titleSearchVideosArr in a RecyclerView,
 * one row per entry in idSearchArr. When idSearchArr is empty it shows a no-result label, forwards
 * the query from its intent to WebSearch as a YouTube results address, and finishes. Each row
 * loads a thumbnail with Picasso, opens VideoDetails on tap and offers a share button. Most steps
 * sit in try blocks with empty catches, so a failure leaves that part of the screen unset without
 * any message.
 */
package com.ixderix.SeithigalTV;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bhargavms.dotloader.DotLoader;
import com.squareup.picasso.Picasso;

public class SearchActivity extends AppCompatActivity {

    private RecyclerView recyclerSearch;
    private ImageButton imgBackSearchView;
    private LinearLayoutManager layoutManagerVideos;
    private TextView txtNoResultSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        try {
            recyclerSearch = findViewById(R.id.recyclerSearch);

            imgBackSearchView = findViewById(R.id.imgBackSearchView);
            imgBackSearchView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            txtNoResultSearch = findViewById(R.id.txtNoResultSearch);
            // finish() does not return, so setup continues below; with no entries the adapter
            // simply has zero rows.
            if (ArraysData.idSearchArr.size() == 0){
                txtNoResultSearch.setVisibility(View.VISIBLE);
                Intent  intent = new Intent(this, WebSearch.class);
                // The query extra comes from MainActivity's search submit; if the intent has no
                // extras this throws and the catch at the end skips the remaining setup.
                intent.putExtra("url","https://www.youtube.com/results?search_query=" + getIntent().getExtras().getString("query"));
                intent.putExtra("query",getIntent().getExtras().getString("query"));
                startActivity(intent);
                finish();
            }

            // Declares that adapter changes do not alter the RecyclerView's own size, so it can
            // skip remeasuring itself.
            recyclerSearch.setHasFixedSize(true);
            layoutManagerVideos = new LinearLayoutManager(this);
            recyclerSearch.setLayoutManager(layoutManagerVideos);
            recyclerSearch.setAdapter(new AshenHelperSearch());

        }catch (Exception n){
        }
    }

    /**
     * Caches the views of one row_video row; the lookups run once per holder, not once per bind.
     */
    public class videoRowViewHolder
            extends RecyclerView.ViewHolder {

        ImageView imageVideoRow;
        TextView titleTxtVideoRow;
        ImageButton imgBtnShareVideo;
        DotLoader dotRowLoad;

        public videoRowViewHolder(View view) {
            super(view);
            try {
                imageVideoRow = view.findViewById(R.id.imageVideoRow);
                dotRowLoad = view.findViewById(R.id.dotRowLoad);
                titleTxtVideoRow = view.findViewById(R.id.titleTxtVideoRow);
                imgBtnShareVideo = view.findViewById(R.id.imgBtnShareVideo);
            } catch (Exception n) {
            }
        }
    }

    /**
     * Reads the shared static lists on every bind instead of keeping a copy, so rows show whatever
     * the lists hold at bind time.
     */
    private class AshenHelperSearch extends RecyclerView.Adapter<SearchActivity.videoRowViewHolder> {

        public AshenHelperSearch() {
        }

        @Override
        public SearchActivity.videoRowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView =
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.row_video, parent, false);

            return new SearchActivity.videoRowViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final SearchActivity.videoRowViewHolder holder, final int position) {

            //row click
            try {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intentRow = new Intent(SearchActivity.this, VideoDetails.class);
                        intentRow.putExtra("title", ArraysData.titleSearchVideosArr.get(position));
                        intentRow.putExtra("id", ArraysData.idSearchArr.get(position));
                        intentRow.putExtra("position",position);
                        intentRow.putExtra("method","search");
                        startActivity(intentRow);

                    }
                });

                holder.imgBtnShareVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        // The share text is the title, a colon, then a short video link built from
                        // the id. For example, title Foo and id abc give "Foo : " followed by a
                        // link ending in /abc.
                        String shareContent = ArraysData.titleSearchVideosArr.get(position) + " : https://youtu.be/"+ ArraysData.idSearchArr.get(position);
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT,"");
                        sendIntent.putExtra(Intent.EXTRA_TEXT, shareContent);
                        startActivity(Intent.createChooser(sendIntent, "Share via"));

                    }
                });

            }catch (Exception n){
            }
            //title
            try {
                holder.titleTxtVideoRow.setText(ArraysData.titleSearchVideosArr.get(position) + "     ");

            }catch (Exception n){
            }

            //image
            try {

                // The high-resolution thumbnail is tried first, and a medium one is requested on
                // error. Either way the dot loader is hidden; on success this happens once the
                // image is in place.
                Picasso.with(SearchActivity.this.getApplicationContext())
                        .load("https://i.ytimg.com/vi/" + ArraysData.idSearchArr.get(position) + "/maxresdefault.jpg")
                        .into(holder.imageVideoRow, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {

                                holder.dotRowLoad.setNumberOfDots(0);
                                holder.dotRowLoad.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError() {
                                try {
                                    Picasso.with(SearchActivity.this.getApplicationContext())
                                            .load("http://img.youtube.com/vi/" + ArraysData.idSearchArr.get(position) + "/mqdefault.jpg")
                                            .into(holder.imageVideoRow);

                                    // Here the loader is hidden as soon as the fallback request is
                                    // queued, not when that image arrives.
                                    holder.dotRowLoad.setNumberOfDots(0);
                                    holder.dotRowLoad.setVisibility(View.GONE);

                                }catch (Exception n){

                                }
                            }
                        });


            }catch (Exception h){
            }

        }

        @Override
        public int getItemCount() {
            // The row count comes from idSearchArr alone; a shorter title list makes the title
            // read fail inside its try and leaves that row's title unset.
            return ArraysData.idSearchArr.size();
        }
    }

}
