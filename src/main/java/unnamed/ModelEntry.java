/* A stored network model: its model map, relations and scores. */
package unnamed;

public class ModelEntry {
    public Object model;
    public Object relations;
    public Object scores;

    public Object getModel() {
        return model;
    }

    public Object getRelations() {
        return relations;
    }

    public Object getScores() {
        return scores;
    }
}
