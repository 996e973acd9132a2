package com.iflytek.recognition.module;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Utility for performing alignment of word sequences based on the minimum Levenshtein distance.
 * <p>
 * The {@link #align(List, List)} method aligns each pair of reference and hypothesis
 * sequences from two lists of equal size.
 * <p>
 * Use the {@link #align(String[], String[])} method to align a single pair of reference and
 * hypothesis sequences.
 */
public class WordSequenceAligner {
  /**
   * Substitution (100) costs less than an insertion plus a deletion (150). A mismatched pair is
   * therefore aligned as one substitution, not as a gap on each side.
   */
  public static final int DEFAULT_SUBSTITUTION_PENALTY = 100;
  public static final int DEFAULT_INSERTION_PENALTY = 75;
  public static final int DEFAULT_DELETION_PENALTY = 75;

  private final int substitutionPenalty;
  private final int insertionPenalty;
  private final int deletionPenalty;

  /**
   * Creates an instance with default costs: 100 for substitutions, and 75 for insertions and
   * deletions.
   */
  public WordSequenceAligner() {
    this(DEFAULT_SUBSTITUTION_PENALTY, DEFAULT_INSERTION_PENALTY, DEFAULT_DELETION_PENALTY);
  }

  /**
   * Creates an instance with the specified costs for substitutions, insertions, and deletions.
   *
   * @param substitutionPenalty the cost of a substitution.
   * @param insertionPenalty    the cost of an insertion.
   * @param deletionPenalty     the cost of a deletion.
   */
  public WordSequenceAligner(
      int substitutionPenalty, int insertionPenalty, int deletionPenalty) {
    this.substitutionPenalty = substitutionPenalty;
    this.insertionPenalty = insertionPenalty;
    this.deletionPenalty = deletionPenalty;
  }

  /**
   * Given reference sequences and hypothesis sequences, computes minimum Levenshtein
   * distance alignment for each pair.
   *
   * @param referenceSequences  a list of reference sequences.
   * @param hypothesisSequences a list of hypothesis sequences. Each hypothesis sequence must
   *                            correspond to the reference sequence with the same index in
   *                            {@code referenceSequences}.
   * @return a list of alignments.
   */
  public List<Alignment> align(
      List<String[]> referenceSequences, List<String[]> hypothesisSequences) {
    // Pairs are matched by position, so the lists must be the same size. Two empty lists give an
    // empty result.
    if (referenceSequences.size() != hypothesisSequences.size()) {
      throw new IllegalArgumentException();
    }
    if (referenceSequences.size() == 0) {
      return new ArrayList<>();
    }

    List<Alignment> alignments = new ArrayList<>();
    Iterator<String[]> refIterator = referenceSequences.iterator();
    Iterator<String[]> hypIterator = hypothesisSequences.iterator();
    while (refIterator.hasNext()) {
      alignments.add(align(refIterator.next(), hypIterator.next()));
    }
    return alignments;
  }

  /**
   * Performs minimum Levenshtein distance base alignment on the specified
   * reference and hypothesis sequences.
   *
   * @param reference  a {@code String[]} containing the reference sequences.
   * @param hypothesis a {@code String[]} containing the hypothesis sequences.
   * @return the alignment.
   */
  public Alignment align(String[] reference, String[] hypothesis) {
    // Initialize cost and backtrack matrices.
    int[][] costMatrix = (int[][]) Array.newInstance(int.class, reference.length + 1, hypothesis.length + 1);
    // Both matrices are (reference.length+1) x (hypothesis.length+1), and row 0 and column 0 stand
    // for the empty prefix. For example, 3 reference words and 2 hypothesis words give 4 x 3.
    int[][] backtrackMatrix = (int[][]) Array.newInstance(int.class, reference.length + 1, hypothesis.length + 1);

    // Initialize deletion (reference index > 0) and insertion (hypothesis index > 0) costs of the
    // first row and column.
    costMatrix[0][0] = 0;
    backtrackMatrix[0][0] = 0;
    // Matching i reference words against nothing costs i deletions. For example, 3 words cost 225.
    for (int i = 1; i < costMatrix.length; i++) {
      costMatrix[i][0] = i * deletionPenalty;
      // Set deletion backtrack.
      backtrackMatrix[i][0] = 3;
    }
    // Matching nothing against j hypothesis words costs j insertions. With an empty reference,
    // every hypothesis word ends up an insertion.
    for (int j = 1; j < costMatrix[0].length; j++) {
      costMatrix[0][j] = j * insertionPenalty;
      // Set insertion backtrack.
      backtrackMatrix[0][j] = 2;
    }

    // Calculate all edit distances along with backtrack scores. Backtrack scores are encoded as
    // integers with:
    //   0 representing a match
    //   1 representing a substitution
    //   2 representing an insertion
    //   3 representing a deletion
    for (int i = 1; i < costMatrix.length; i++) {
      for (int j = 1; j < costMatrix[0].length; j++) {
        // Calculate costs of match/substitution, insertion, and deletion. Also, pick lowest cost.
        int cost;
        int substitution_type;
        // Comparison ignores case. The backtrack output reuses case as a marker: lowercase for
        // matches, uppercase for errors.
        if (reference[i - 1].toLowerCase().equals(hypothesis[j - 1].toLowerCase())) {
          cost = 0 + costMatrix[i - 1][j - 1];
          substitution_type = 0;
        } else {
          cost = substitutionPenalty + costMatrix[i - 1][j - 1];
          substitution_type = 1;
        }
        int insertion_cost = insertionPenalty + costMatrix[i][j - 1];
        int deletion_cost = deletionPenalty + costMatrix[i - 1][j];
        int lowest_cost = Math.min(
            cost, Math.min(insertion_cost, deletion_cost));

        // On equal cost, match or substitution wins, then insertion, then deletion. This picks
        // which alignment is returned, not the total cost.
        if (cost == lowest_cost) {
          costMatrix[i][j] = cost;
          backtrackMatrix[i][j] = substitution_type;
        } else if (insertion_cost == lowest_cost) {
          costMatrix[i][j] = insertion_cost;
          backtrackMatrix[i][j] = 2;
        } else {
          costMatrix[i][j] = deletion_cost;
          backtrackMatrix[i][j] = 3;
        }
      }
    }

    // Traverse the backtrack matrix to recreate the reference and hypothesis sequences
    // aligned along with the total costs of substitutions, insertions, and deletions.
    LinkedList<String> referenceAligned = new LinkedList<>();
    LinkedList<String> hypothesisAligned = new LinkedList<>();
    // Backtracking starts at the bottom-right cell. Row 0 only holds insertions and column 0 only
    // deletions, so an index never goes below 0, and the loop ends at [0][0] without reading it.
    int i = costMatrix.length - 1;
    int j = costMatrix[0].length - 1;
    int numSubstitutions = 0;
    int numInsertions = 0;
    int numDeletions = 0;
    // Use backtracking starting at the bottom-right position to reconstruct the reference
    // and hypothesis sequences.
    while (i > 0 || j > 0) {
      switch (backtrackMatrix[i][j]) {
        case 0:
          // Correct.
          referenceAligned.add(0, reference[i - 1].toLowerCase());
          hypothesisAligned.add(0, hypothesis[j - 1].toLowerCase());
          i--;
          j--;
          break;
        case 1:
          // Substitution.
          referenceAligned.add(0, reference[i - 1].toUpperCase());
          hypothesisAligned.add(0, hypothesis[j - 1].toUpperCase());
          i--;
          j--;
          numSubstitutions++;
          break;
        case 2:
          // Insertion.
          referenceAligned.add(0, null);
          hypothesisAligned.add(0, hypothesis[j - 1].toUpperCase());
          j--;
          numInsertions++;
          break;
        case 3:
          // Deletion.
          referenceAligned.add(0, reference[i - 1].toUpperCase());
          hypothesisAligned.add(0, null);
          i--;
          numDeletions++;
          break;
      }
    }
    // Every step adds to both lists, so the arrays have equal length as the constructor requires.
    return new Alignment(
        referenceAligned.toArray(new String[]{}),
        hypothesisAligned.toArray(new String[]{}),
        numSubstitutions,
        numInsertions,
        numDeletions);
  }

  /**
   * Manages statistics for a set of alignments.
   */
  public class SummaryStatistics {
    /**
     * Totals are summed over alignments. The rates divide by the total reference words, so an
     * empty summary yields NaN.
     */
    private int numSentences;
    private int numSentenceCorrect;
    private int numReferenceWords;
    private int numHypothesisWords;
    private int numCorrect;
    private int numSubstitutions;
    private int numDeletions;
    private int numInsertions;

    public SummaryStatistics(Collection<Alignment> alignments) {
      for (Alignment alignment : alignments) {
        add(alignment);
      }
    }

    /**
     * Adds the alignment to this summary.
     *
     * @param alignment the alignment.
     */
    public void add(Alignment alignment) {
      numCorrect += alignment.getNumCorrect();
      numSubstitutions += alignment.numSubstitutions;
      numInsertions += alignment.numInsertions;
      numDeletions += alignment.numDeletions;
      // A sentence counts as correct only when it has no substitution, insertion or deletion.
      numSentenceCorrect += alignment.isSentenceCorrect() ? 1 : 0;
      numReferenceWords += alignment.getReferenceLength();
      numHypothesisWords += alignment.getHypothesisLength();
      numSentences++;
    }

    /*** @return The total number of sentences in this summary. */
    public int getNumSentences() {
      return numSentences;
    }

    /*** @return The total number of reference words in this summary. */
    public int getNumReferenceWords() {
      return numReferenceWords;
    }

    /*** @return The total number of hypothesis words in this summary. */
    public int getNumHypothesisWords() {
      return numHypothesisWords;
    }

    /*** @return The number of correct words over the number of reference words. */
    public float getCorrectRate() {
      return (float) numCorrect / (float) numReferenceWords;
    }

    /*** @return The number of substituted words over the number of reference words. */
    public float getSubstitutionRate() {
      return (float) numSubstitutions / (float) numReferenceWords;
    }

    /*** @return The number of deleted words over the number of reference words. */
    public float getDeletionRate() {
      return (float) numDeletions / (float) numReferenceWords;
    }

    /*** @return The number of inserted words over the number of reference words. */
    public float getInsertionRate() {
      return (float) numInsertions / (float) numReferenceWords;
    }

    /**
     * @return The OVERALL word error rate, which is the total number
     * of substitutions, insertions, and deletions, over the number of reference words.
     */
    public float getWordErrorRate() {
      // This can exceed 1 because insertions are unbounded. For example, 2 reference words against
      // 5 wrong hypothesis words give 2 substitutions plus 3 insertions, 5 / 2 = 2.5.
      return ((float) (numSubstitutions + numDeletions + numInsertions) / (float) numReferenceWords);
    }

    /**
     * @return The OVERALL sentence error rate, which is the total number
     * of sentence errors, over the total number of sentences.
     */
    public float getSentenceErrorRate() {
      return ((float) (numSentences - numSentenceCorrect) / (float) numSentences);
    }

    @Override
    public String toString() {
      StringBuilder recordBuilder = new StringBuilder();
      recordBuilder.append("# seq").append('\t').append("# ref").append('\t').append(
          "# hyp").append('\t').append("cor").append('\t').append("sub").append('\t')
          .append("ins").append('\t').append("del").append('\t')
          .append("WER").append('\t').append("SER").append('\t').append('\n');
      recordBuilder.append(numSentences).append('\t').append(numReferenceWords).append('\t')
          .append(numHypothesisWords).append('\t').append(getCorrectRate()).append('\t')
          .append(getSubstitutionRate()).append('\t').append(getInsertionRate()).append('\t')
          .append(getDeletionRate()).append('\t').append(getWordErrorRate()).append('\t')
          .append(getSentenceErrorRate());
      return recordBuilder.toString();
    }
  }

  /**
   * A representation of a simple alignment of a single reference sequence and a single hypothesis
   * sequence.
   */
  public class Alignment {
    /**
     * The aligned arrays include null gaps, so their length can exceed either original sequence.
     */
    public final String[] reference;
    public final String[] hypothesis;
    public final int numSubstitutions;
    public final int numInsertions;
    public final int numDeletions;

    /**
     * @param reference        the aligned reference sequence.
     * @param hypothesis       the aligned hypothesis sequences.
     * @param substitutions    the number of substitutions.
     * @param insertions       the number of insertions.
     * @param deletions        the number of deletions.
     */
    public Alignment(
        String[] reference, String[] hypothesis,
        int substitutions, int insertions, int deletions) {
      // Equal lengths are required because each index pairs one reference slot with one hypothesis
      // slot.
      if (reference == null || hypothesis == null || reference.length != hypothesis.length) {
        throw new IllegalArgumentException();
      }
      if (substitutions < 0 || insertions < 0 || deletions < 0) {
        throw new IllegalArgumentException();
      }
      this.reference = reference;
      this.hypothesis = hypothesis;
      numSubstitutions = substitutions;
      numInsertions = insertions;
      numDeletions = deletions;
    }

    /**
     * The number of correct words is the total hypothesis length minus total
     * substitutions and insertions, since both substitutions and insertions
     * are incorrect.
     *
     * @return the number of correct alignments.
     */
    public int getNumCorrect() {
      // This equals the number of matched pairs. For example, "a b c" against "a x c d" has
      // hypothesis length 4, 1 substitution and 1 insertion: 4 - 2 = 2.
      return getHypothesisLength() - (numSubstitutions + numInsertions);
    }

    /** @return whether this pair of sequences is all correct. */
    public boolean isSentenceCorrect() {
      return numSubstitutions == 0 && numInsertions == 0 && numDeletions == 0;
    }

    /**
     * @return the number of words in the original reference sequence. To obtain
     * this amount, you need to remove the length of insertions
     * from the aligned reference sequence.
     */
    public int getReferenceLength() {
      // For example, an aligned reference of 4 slots with 1 insertion gap came from 3 words.
      return (reference.length - numInsertions);
    }

    /**
     * @return the number of words in the original hypothesis sequence. To obtain
     * this amount, you need to remove the length of deletions
     * from the aligned hypothesis sequence.
     */
    public int getHypothesisLength() {
      return (hypothesis.length - numDeletions);
    }

    @Override
    public String toString() {
      StringBuilder reference_sequence_builder  = new StringBuilder();
      StringBuilder hypothesis_sequence_builder = new StringBuilder();

      reference_sequence_builder.append("REF:").append('\t');
      hypothesis_sequence_builder.append("HYP:").append('\t');

      // At most one side of a slot is null, so the stars are sized by the other side's word.
      for (int i = 0; i < reference.length; i++) {
        if (reference[i] == null) {
          for (int j = 0; j < hypothesis[i].length(); j++) {
            reference_sequence_builder.append("*");
          }
        } else {
          reference_sequence_builder.append(reference[i]);
        }

        if (hypothesis[i] == null) {
          for (int j = 0; j < reference[i].length(); j++) {
            hypothesis_sequence_builder.append("*");
          }
        } else {
          hypothesis_sequence_builder.append(hypothesis[i]);
        }

        if (i != reference.length - 1) {
          reference_sequence_builder.append('\t');
          hypothesis_sequence_builder.append('\t');
        }
      }

      StringBuilder statistics_builder = new StringBuilder();
      statistics_builder.append('\t');
      statistics_builder.append("# seq").append('\t').append("# ref").append('\t').append(
          "# hyp").append('\t').append("# cor").append('\t').append("# sub").append('\t')
          .append("# ins").append('\t').append("# del").append('\t').append("acc")
          .append('\t').append("WER").append('\t').append("# seq cor").append('\t').append('\n');

      statistics_builder.append("STATS:").append('\t');
      // With an empty reference, acc is NaN, and WER is Infinity when there are insertions.
      statistics_builder.append(1).append('\t').append(getReferenceLength()).append('\t')
          .append(getHypothesisLength()).append('\t').append(getNumCorrect()).append('\t')
          .append(numSubstitutions).append('\t').append(numInsertions).append('\t')
          .append(numDeletions).append('\t')
          .append((float) getNumCorrect() / (float) getReferenceLength()).append('\t')
          .append((float) (numSubstitutions + numInsertions + numDeletions) / (float) getReferenceLength())
          .append('\t').append(isSentenceCorrect() ? 1 : 0).append('\n');

      statistics_builder.append("-----").append('\t').append("-----").append('\t').append(
          "-----").append('\t').append("-----").append('\t').append("-----").append('\t')
          .append("-----").append('\t').append("-----").append('\t').append("-----")
          .append('\t').append("-----").append('\t').append("-----").append('\t')
          .append("-----").append('\t').append('\n');

      return statistics_builder.toString()
          + reference_sequence_builder
          + '\n' + hypothesis_sequence_builder;
    }
  }
}
