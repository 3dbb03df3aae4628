package com.garmetra.dailyart.model;

import com.parse.ParseObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Factory class used to convert Artwork's comming from Parse to our custom Artwork class
 *
 */
public class ArtworkFactory {

    /**
     * Keys are Artwork field names and values are the matching Parse column names, so pushInfo is
     * read from push_info. Unlisted fields use their own name.
     */
    private static HashMap<String,String> artworkMap(){

        HashMap<String, String> fieldsMap = new HashMap<String, String>();
        fieldsMap.put("pushInfo", "push_info");
        fieldsMap.put("urlWiki", "url_wiki");
        fieldsMap.put("photoRetina", "photo_retina");
        fieldsMap.put("pushDate", "push_date");

        return fieldsMap;
    }


    /**
     * Creates a list of Artwork from a list of native parse objects
     *
     * @param parseObjects list of parseObects native containg the information we need
     * @return list of artworks
     */
    public static List<Artwork> createWithParseObjects(List<ParseObject> parseObjects){

        List<Artwork> result = new ArrayList<Artwork>();
        for(ParseObject parseObject: parseObjects){

                Artwork artwork = createWithParseObject(parseObject);
                // Null entries in the input list give null here and are dropped, so the result can
                // be shorter than the input but keeps its order.
                if(artwork != null){

                    result.add(artwork);
                }

        }

        return result;
    }

    /**
     * Converts a native parse object to a custom Artwork object with all the fields mapped
     *
     * @param parseObject nativ parse object
     * @return a custom Artwork
     */
    public static Artwork createWithParseObject(ParseObject parseObject){
        if(parseObject == null){
            return null;
        }
        // getFields returns only public fields, including inherited ones, so non-public fields are
        // never filled.
        Field[] fields = Artwork.class.getFields();

        // This map is used to map fields that don't share the same names in the parse backend
        // and app
        HashMap<String, String> fieldsMap = artworkMap();


        Artwork artwork = new Artwork();

        for(Field field: fields){

            String fieldName = field.getName();
            if(fieldsMap.containsKey(fieldName)){

                fieldName = fieldsMap.get(fieldName);
            }

            // Columns absent from the Parse object leave the field at the value set by the Artwork
            // constructor.
            if(parseObject.containsKey(fieldName)){

                try {
                    field.set(artwork,parseObject.get(fieldName));

                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }

        }
        return artwork;

    }
}
