/*
 * Holds a list of placed block solutions together with the one RGB color they share, storing both
 * references as given.
 */
package es.renlarel.base.filter.brick;

import es.renlarel.image.color.formats.RGB;

import java.util.ArrayList;

public class BlockGroup {
    public final ArrayList<BlockSolution> blocks;
    public final RGB color;

    public  BlockGroup(ArrayList<BlockSolution> listaBlqs, RGB color){

        this.blocks = listaBlqs;
        this.color = color;
    }

    public String toString(){
        return "";
    }
}
