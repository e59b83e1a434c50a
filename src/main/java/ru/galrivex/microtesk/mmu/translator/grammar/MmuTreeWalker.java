/*
 * Turns an MMU syntax tree into symbol declarations and IR by walking it top down. startRule hands
 * each child of MMU_TU to declaration, declarations reach statement lists through sequence and
 * expressions through expr, and each finished piece goes to an inherited factory method or to a
 * builder. The inherited symbol-scope stack is pushed on entry to a struct, address, operation,
 * segment, buffer, MMU declaration or function, and popped in a finally block. The propagator is
 * told when a SEQUENCE opens and closes and when an if statement's branches start and end.
 * Expression rules pass a depth count down through nested operators, calls and conditionals.
 */
package ru.galrivex.microtesk.mmu.translator.grammar;

import java.util.ArrayList;
import java.util.List;

import org.antlr.runtime.BitSet;
import org.antlr.runtime.EarlyExitException;
import org.antlr.runtime.NoViableAltException;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.RecognizerSharedState;
import org.antlr.runtime.tree.CommonTree;
import org.antlr.runtime.tree.TreeNodeStream;
import org.antlr.runtime.tree.TreeRuleReturnScope;

import ru.galrivex.fortress.expression.Node;
import ru.galrivex.fortress.expression.NodeOperation;
import ru.galrivex.fortress.expression.NodeValue;
import ru.galrivex.fortress.util.Pair;
import ru.galrivex.microtesk.mmu.translator.MmuLanguageContext;
import ru.galrivex.microtesk.mmu.translator.MmuSymbolKind;
import ru.galrivex.microtesk.mmu.translator.MmuTreeWalkerBase;
import ru.galrivex.microtesk.mmu.translator.ir.Stmt;
import ru.galrivex.microtesk.mmu.translator.ir.StmtReturn;
import ru.galrivex.microtesk.mmu.translator.ir.Type;
import ru.galrivex.microtesk.translator.antlrex.symbols.Where;

/**
 * Walks the MMU translation-unit tree and feeds each declaration to the builders and factory
 * methods of MmuTreeWalkerBase. Each rule matches one subtree as root node, DOWN (type 2),
 * children, UP (type 3). A rule that hits a RecognitionException reports it, recovers, and returns
 * whatever it had built so far. Results are therefore often null, and callers pass those nulls on
 * rather than stopping.
 */
public class MmuTreeWalker extends MmuTreeWalkerBase {
    /**
     * These are the display names returned by getTokenNames. The first four entries are the
     * reserved invalid, end-of-rule, DOWN and UP names. The rules match DOWN and UP by their raw
     * values 2 and 3.
     */
    public static final String[] tokenNames = new String[] { "<invalid>", "<EOR>", "<DOWN>", "<UP>",
            "AMPER", "AND", "ASSERT", "ASSIGN", "BINARY_CONST", "BIN_DIGIT", "BIN_DIG_LST",
            "CARD_CONST", "CAST", "COERCE", "COLON", "COMMA", "DIGIT", "DIV", "DOT", "DOUBLE_COLON",
            "DOUBLE_DOT", "DOUBLE_STAR", "ELSE", "ELSEIF", "ENDIF", "EQ", "EXCEPTION",
            "FLOAT_TO_FLOAT", "FLOAT_TO_INT", "FORMAT", "FUNCTION", "GEQ", "HEX_CONST", "HEX_DIGIT",
            "HEX_DIG_LST", "ID", "IF", "INT_TO_FLOAT", "IS_NAN", "IS_SIGN_NAN", "IS_TYPE",
            "LEFT_BRACE", "LEFT_BROCKET", "LEFT_HOOK", "LEFT_PARENTH", "LEFT_SHIFT", "LEQ",
            "LETTER", "LINE", "LOWER", "MARK", "MINUS", "MMU", "MMU_ADDRESS", "MMU_BUFFER",
            "MMU_ENTRY", "MMU_EXTERN", "MMU_INDEX", "MMU_LET", "MMU_MATCH", "MMU_NEXT", "MMU_OP",
            "MMU_POLICY", "MMU_RANGE", "MMU_SEGMENT", "MMU_SETS", "MMU_STRUCT", "MMU_VAR",
            "MMU_VIEWOF", "MMU_WAYS", "MUL", "MULTI_COMMENT", "NEQ", "NEWLINE", "NONCONTROL", "NOT",
            "OR", "PLUS", "PP_DEFINE", "PP_ELSE", "PP_ENDIF", "PP_EXPAND", "PP_FILENAME", "PP_IFDEF",
            "PP_IFNDEF", "PP_INCLUDE", "PP_UNDEF", "REM", "REST", "RETURN", "REVISION",
            "RIGHT_BRACE", "RIGHT_BROCKET", "RIGHT_HOOK", "RIGHT_PARENTH", "RIGHT_SHIFT",
            "ROTATE_LEFT", "ROTATE_RIGHT", "ROUND", "SEMI", "SHARED", "SHARP", "SIGN_EXTEND",
            "SINGLE_COMMENT", "SIZE_OF", "SPACE", "SQRT", "STRING_CONST", "SYMBOL", "THEN", "TILDE",
            "TRACE", "TYPE_OF", "Tokens", "UNDEFINED", "UNPREDICTED", "UPPER", "UP_ARROW",
            "VERT_BAR", "WHITESPACE", "ZERO_EXTEND", "ACTION", "122", "123", "ARGUMENT", "125",
            "126", "127", "CARD", "129", "130", "131", "132", "CONST", "134", "135", "136", "137",
            "138", "139", "140", "141", "142", "143", "FLOAT", "145", "146", "147", "148",
            "FUNCTION_CALL", "150", "151", "152", "153", "IMAGE", "INSTANCE", "INSTANCE_CALL",
            "INT", "158", "159", "160", "161", "162", "163", "164", "165", "166", "167", "LOCATION",
            "LOCATION_BITFIELD", "LOCATION_INDEX", "LOCATION_REPEAT", "172", "173", "MMU_CONTEXT",
            "MMU_FUNC", "MMU_FUNC_DEF", "MMU_TU", "178", "179", "180", "181", "182", "183", "184",
            "185", "186", "187", "188", "189", "190", "191", "192", "193", "194", "SEQUENCE", "SIF",
            "197", "198", "199", "200", "SYNTAX", "202", "203", "204", "205", "UMINUS", "207",
            "208", "UPLUS" };
    /**
     * Lookahead yields -1 at the end of the node stream. startRule relies on this to accept a unit
     * with no declarations.
     */
    public static final int EOF = -1;
    /**
     * Token type constants. The rules compare lookahead against these values, often written as raw
     * numbers, so they must equal the types in the trees this walker is given.
     */
    public static final int AMPER = 4;
    /**
     * AMPER (4) and AND (5) are the lowest expression roots. That is why every expression start
     * test in the rules begins with the range 4 to 5.
     */
    public static final int AND = 5;
    /**
     * ASSERT (6) and ASSIGN (7) open statements, not expressions. sequence tests them as the range
     * 6 to 7. statement sends ASSERT to functionCallStmt and ASSIGN to assignmentStmt.
     */
    public static final int ASSERT = 6;
    public static final int ASSIGN = 7;
    /**
     * BINARY_CONST (8) and CARD_CONST (11) stand alone in the expression start tests because the
     * types between them, 9 and 10, are never expression roots. The same holds for 12 to 16 after
     * CARD_CONST.
     */
    public static final int BINARY_CONST = 8;
    public static final int BIN_DIGIT = 9;
    public static final int BIN_DIG_LST = 10;
    public static final int CARD_CONST = 11;
    public static final int CAST = 12;
    public static final int COERCE = 13;
    public static final int COLON = 14;
    public static final int COMMA = 15;
    public static final int DIGIT = 16;
    /**
     * DIV (17) ends a run of single values in the start tests. The next expression root is
     * DOUBLE_STAR (21), so 18 to 20 are skipped.
     */
    public static final int DIV = 17;
    /**
     * DOT (18) is a statement root for an attribute call and a variable atom inside LOCATION. It
     * is not an expression root, so the expression start tests leave out 18 and reach DOT only
     * through LOCATION (168).
     */
    public static final int DOT = 18;
    /**
     * DOUBLE_COLON (19) is matched only in variableConcat, as the root of a concatenation chain
     * directly under LOCATION.
     */
    public static final int DOUBLE_COLON = 19;
    public static final int DOUBLE_DOT = 20;
    public static final int DOUBLE_STAR = 21;
    /**
     * ELSE (22) and ELSEIF (23) are matched as children of IF in both ifStmt and ifExpr. Neither
     * starts a statement or an expression on its own.
     */
    public static final int ELSE = 22;
    public static final int ELSEIF = 23;
    public static final int ENDIF = 24;
    /**
     * EQ (25) is a single value in every expression start test. The neighbouring types EXCEPTION
     * (26) and the conversion names after it are not expression roots.
     */
    public static final int EQ = 25;
    /**
     * EXCEPTION (26) is a statement root. It appears in sequence's statement start test and in the
     * functionCallStmt dispatch, never in an expression test.
     */
    public static final int EXCEPTION = 26;
    public static final int FLOAT_TO_FLOAT = 27;
    public static final int FLOAT_TO_INT = 28;
    public static final int FORMAT = 29;
    public static final int FUNCTION = 30;
    /**
     * GEQ (31) and HEX_CONST (32) are tested together as the range 31 to 32 only because their
     * numbers are adjacent. One is an operator root and the other a leaf literal.
     */
    public static final int GEQ = 31;
    public static final int HEX_CONST = 32;
    public static final int HEX_DIGIT = 33;
    public static final int HEX_DIG_LST = 34;
    /**
     * ID (35) is left out of every expression start test. structFields, segment, mmu and typeRef
     * rely on this to tell a name from a size expression when both may appear at the same
     * position.
     */
    public static final int ID = 35;
    /**
     * IF (36) is both an expression root and a statement root. The surrounding rule decides which:
     * sequence sends it to ifStmt, and expr sends it to ifExpr.
     */
    public static final int IF = 36;
    public static final int INT_TO_FLOAT = 37;
    public static final int IS_NAN = 38;
    public static final int IS_SIGN_NAN = 39;
    public static final int IS_TYPE = 40;
    public static final int LEFT_BRACE = 41;
    /**
     * LEFT_BROCKET (42) is one of the binary operator roots in binaryExpr. It appears as a single
     * value in the expression start tests.
     */
    public static final int LEFT_BROCKET = 42;
    public static final int LEFT_HOOK = 43;
    public static final int LEFT_PARENTH = 44;
    /**
     * LEFT_SHIFT (45) and LEQ (46) are both binary operator roots, and the start tests cover them
     * as the range 45 to 46.
     */
    public static final int LEFT_SHIFT = 45;
    public static final int LEQ = 46;
    public static final int LETTER = 47;
    public static final int LINE = 48;
    public static final int LOWER = 49;
    /**
     * MARK (50) is a statement root with one string child. It is tested in sequence and dispatched
     * in functionCallStmt.
     */
    public static final int MARK = 50;
    /**
     * MINUS (51) is only a binary operator here. The unary form is a separate tree type, UMINUS
     * (206).
     */
    public static final int MINUS = 51;
    /**
     * MMU (52), MMU_ADDRESS (53) and MMU_BUFFER (54) are adjacent declaration roots. startRule
     * tests them as the range 52 to 54.
     */
    public static final int MMU = 52;
    public static final int MMU_ADDRESS = 53;
    public static final int MMU_BUFFER = 54;
    /**
     * MMU_ENTRY (55) lies between declaration roots, but it is only a buffer section. That is why
     * startRule lists 56 separately rather than extending its range.
     */
    public static final int MMU_ENTRY = 55;
    public static final int MMU_EXTERN = 56;
    /**
     * MMU_INDEX (57) is a buffer section only. startRule therefore skips from 56 to 58 instead of
     * testing a range.
     */
    public static final int MMU_INDEX = 57;
    public static final int MMU_LET = 58;
    public static final int MMU_MATCH = 59;
    public static final int MMU_NEXT = 60;
    public static final int MMU_OP = 61;
    public static final int MMU_POLICY = 62;
    /**
     * MMU_RANGE (63) appears only inside a segment, right after the output variable's type, with
     * two bound expressions as children.
     */
    public static final int MMU_RANGE = 63;
    public static final int MMU_SEGMENT = 64;
    public static final int MMU_SETS = 65;
    public static final int MMU_STRUCT = 66;
    /**
     * MMU_VAR (67) has different children depending on where it appears. In segment and mmu it
     * holds a name and then a buffer ID or a size. In variableList it holds a name and a typeRef.
     */
    public static final int MMU_VAR = 67;
    public static final int MMU_VIEWOF = 68;
    public static final int MMU_WAYS = 69;
    public static final int MUL = 70;
    public static final int MULTI_COMMENT = 71;
    public static final int NEQ = 72;
    public static final int NEWLINE = 73;
    public static final int NONCONTROL = 74;
    /**
     * NOT (75), OR (76) and PLUS (77) are tested as one range. NOT goes to unaryExpr, while OR and
     * PLUS go to binaryExpr.
     */
    public static final int NOT = 75;
    public static final int OR = 76;
    public static final int PLUS = 77;
    public static final int PP_DEFINE = 78;
    public static final int PP_ELSE = 79;
    public static final int PP_ENDIF = 80;
    public static final int PP_EXPAND = 81;
    public static final int PP_FILENAME = 82;
    public static final int PP_IFDEF = 83;
    public static final int PP_IFNDEF = 84;
    public static final int PP_INCLUDE = 85;
    public static final int PP_UNDEF = 86;
    /**
     * REM (87) is a binary operator root, tested as a single value.
     */
    public static final int REM = 87;
    public static final int REST = 88;
    /**
     * RETURN (89) is a statement root only. It appears in sequence's start test and in statement's
     * dispatch, never as an expression.
     */
    public static final int RETURN = 89;
    public static final int REVISION = 90;
    public static final int RIGHT_BRACE = 91;
    /**
     * RIGHT_BROCKET (92) is a binary operator root paired with LEFT_BROCKET (42), though the two
     * are far apart numerically.
     */
    public static final int RIGHT_BROCKET = 92;
    public static final int RIGHT_HOOK = 93;
    public static final int RIGHT_PARENTH = 94;
    /**
     * RIGHT_SHIFT (95), ROTATE_LEFT (96) and ROTATE_RIGHT (97) are adjacent binary roots, tested
     * as the range 95 to 97.
     */
    public static final int RIGHT_SHIFT = 95;
    public static final int ROTATE_LEFT = 96;
    public static final int ROTATE_RIGHT = 97;
    public static final int ROUND = 98;
    public static final int SEMI = 99;
    public static final int SHARED = 100;
    public static final int SHARP = 101;
    public static final int SIGN_EXTEND = 102;
    public static final int SINGLE_COMMENT = 103;
    public static final int SIZE_OF = 104;
    public static final int SPACE = 105;
    public static final int SQRT = 106;
    /**
     * STRING_CONST (107) is matched only as the first child of TRACE, EXCEPTION or MARK. It is not
     * an expression root.
     */
    public static final int STRING_CONST = 107;
    public static final int SYMBOL = 108;
    public static final int THEN = 109;
    /**
     * TILDE (110) is a unary operator root. It appears as a single value in the start tests.
     */
    public static final int TILDE = 110;
    /**
     * TRACE (111) is a statement root whose children are a string and zero or more expressions.
     */
    public static final int TRACE = 111;
    public static final int TYPE_OF = 112;
    public static final int Tokens = 113;
    public static final int UNDEFINED = 114;
    public static final int UNPREDICTED = 115;
    public static final int UPPER = 116;
    /**
     * UP_ARROW (117) and VERT_BAR (118) are adjacent binary roots, tested as the range 117 to 118.
     */
    public static final int UP_ARROW = 117;
    public static final int VERT_BAR = 118;
    public static final int WHITESPACE = 119;
    public static final int ZERO_EXTEND = 120;
    /**
     * These tree-only types are not numbered contiguously with the ones above. Raw numbers in the
     * rules depend on them: 133 for CONST, 149 for FUNCTION_CALL, 168 for LOCATION, 176 for
     * MMU_FUNC_DEF and 177 for MMU_TU.
     */
    public static final int ACTION = 121;
    public static final int ARGUMENT = 124;
    public static final int CARD = 128;
    /**
     * CONST (133) wraps an ID child. constant() resolves the name through getConstant instead of
     * reading a literal.
     */
    public static final int CONST = 133;
    public static final int FLOAT = 144;
    /**
     * FUNCTION_CALL (149) is both an expression root and a statement root. In statement position
     * it is wrapped by newCallStmt, and in expression position by newCallExpr.
     */
    public static final int FUNCTION_CALL = 149;
    public static final int IMAGE = 154;
    /**
     * INSTANCE (155) is matched only as the first child of INSTANCE_CALL (156), inside
     * attributeRef.
     */
    public static final int INSTANCE = 155;
    public static final int INSTANCE_CALL = 156;
    public static final int INT = 157;
    /**
     * LOCATION (168) is the only way a variable read enters an expression. atom sends it to
     * variable with isLhs false.
     */
    public static final int LOCATION = 168;
    /**
     * LOCATION_BITFIELD (169) and LOCATION_INDEX (170) are tested as a range in variableConcat.
     * Only 170 is a valid start for variableAtom.
     */
    public static final int LOCATION_BITFIELD = 169;
    public static final int LOCATION_INDEX = 170;
    public static final int LOCATION_REPEAT = 171;
    /**
     * MMU_CONTEXT (174) is required in every buffer, right after the address argument type, and
     * may be a leaf.
     */
    public static final int MMU_CONTEXT = 174;
    public static final int MMU_FUNC = 175;
    /**
     * MMU_FUNC_DEF (176) and MMU_FUNC (175) form two levels. MMU_FUNC_DEF is the declaration root,
     * and MMU_FUNC is its header child.
     */
    public static final int MMU_FUNC_DEF = 176;
    public static final int MMU_TU = 177;
    /**
     * SEQUENCE (195) is the only body form. Statement blocks in operations, segments, MMU
     * attributes, functions and if branches must all be SEQUENCE nodes.
     */
    public static final int SEQUENCE = 195;
    public static final int SIF = 196;
    public static final int SYNTAX = 201;
    /**
     * UMINUS (206) and UPLUS (209) are unary tree types. The expression start tests list them as
     * the last two single values.
     */
    public static final int UMINUS = 206;
    public static final int UPLUS = 209;

    /**
     * No delegate grammars are imported, so this always returns an empty array.
     */
    public MmuTreeWalkerBase[] getDelegates() {
        return new MmuTreeWalkerBase[0];
    }

    /**
     * Starts with fresh shared recognizer state, which includes an empty follow stack.
     */
    public MmuTreeWalker(TreeNodeStream input) {
        this(input, new RecognizerSharedState());
    }

    /**
     * Uses the given shared state, which holds the follow stack and error flags that every rule
     * updates.
     */
    public MmuTreeWalker(TreeNodeStream input, RecognizerSharedState state) {
        super(input, state);
    }

    /**
     * Error messages index this array by node type, so index i must hold the name of type i.
     * Placeholder strings such as "122" fill the gaps between tree-only types to keep every name
     * at its type's index.
     */
    public String[] getTokenNames() {
        return MmuTreeWalker.tokenNames;
    }

    public String getGrammarFileName() {
        // Returns a fixed path string naming the grammar that the rules of this class follow.
        return "ru/galrivex/microtesk/mmu/translator/grammar/MmuTreeWalker.g";
    }

    /**
     * Entry rule. It accepts either an MMU_TU node with one or more declarations as children, or a
     * bare MMU_TU that is the last node of the stream, which stands for an empty unit.
     */
    public final void startRule() throws RecognitionException {
        try {
            // alt2 is 1 for MMU_TU with children and 2 for the bare MMU_TU.
            int alt2 = 2;
            // LA(1) and LA(2) only peek at node types. Nothing moves until a match or consume
            // call, so choosing an alternative leaves the stream where it was.
            final int LA2_0 = this.input.LA(1);

            // Only MMU_TU (177) may be the root. The second lookahead tells the two forms apart:
            // DOWN (2) means declarations follow as children, and EOF (-1) means the bare MMU_TU
            // is the last node of the stream.
            if(LA2_0 == 177) {
                // Example: a unit with one constant gives the node stream MMU_TU DOWN MMU_LET DOWN
                // ID ... UP UP, so LA(2) is DOWN (2) and alt2 becomes 1. A childless MMU_TU at the
                // end of the stream gives LA(2) of -1 and alt2 of 2.
                final int LA2_1 = this.input.LA(2);
                if(LA2_1 == 2) {
                    alt2 = 1;
                } else if(LA2_1 == -1) {
                    alt2 = 2;
                } else {
                    // The stream is advanced one node before the exception is built, so the error
                    // points at the unexpected second node rather than at MMU_TU. The rewind in
                    // finally moves the stream back to MMU_TU before the exception reaches the
                    // catch and recover.
                    final int nvaeMark = this.input.mark();
                    try {
                        this.input.consume();
                        final NoViableAltException nvae =
                                        new NoViableAltException("", 2, 1, this.input);
                        throw nvae;
                    } finally {
                        this.input.rewind(nvaeMark);
                    }
                }
            } else {
                // Any other root, including an empty stream, is rejected here.
                final NoViableAltException nvae =
                                new NoViableAltException("", 2, 0, this.input);
                // The exception carries decision 2, state 0, because the decision failed on its
                // first lookahead. It is caught by this method's own catch below.
                throw nvae;
            }
            // alt2 is 1 or 2 here, because every other path above throws before reaching this
            // switch.
            switch (alt2) {
            case 1:
            {
                // Consumes MMU_TU. The follow set passed with it is { 4L }, bit 2 alone, which is
                // DOWN, the node this alternative expects next.
                this.match(this.input, 177, MmuTreeWalker.FOLLOW_MMU_TU_in_startRule78);
                // Every DOWN and UP in this class is matched with a null follow set. A missing
                // DOWN throws, and the catch below recovers.
                this.match(this.input, 2, null);
                // Counts the declarations walked so far; the loop must see at least one.
                int cnt1 = 0;
                // loop1 is a one-or-more loop. alt1 decides each pass, and cnt1 tells the exit
                // branch whether a declaration was already seen.
                loop1: while(true) {
                    int alt1 = 2;
                    final int LA1_0 = this.input.LA(1);

                    // These are exactly the roots that declaration() dispatches on: MMU,
                    // MMU_ADDRESS, MMU_BUFFER, MMU_EXTERN, MMU_LET, MMU_OP, MMU_SEGMENT,
                    // MMU_STRUCT and MMU_FUNC_DEF. Adding a declaration kind means extending both
                    // this test and the switch in declaration(). Any other node, including UP,
                    // ends the loop.
                    if(LA1_0 >= 52 && LA1_0 <= 54 || LA1_0 == 56 || LA1_0 == 58 || LA1_0 == 61
                                    || LA1_0 == 64 || LA1_0 == 66 || LA1_0 == 176) {
                        alt1 = 1;
                    }

                    switch (alt1) {
                    case 1:
                    {
                        this.pushFollow(MmuTreeWalker.FOLLOW_declaration_in_startRule80);
                        // declaration() catches its own recognition errors. A malformed
                        // declaration is therefore reported there, and this loop goes on to the
                        // next sibling.
                        this.declaration();

                        // Pops the follow set pushed before the call. Every pushFollow in this
                        // class is paired with one decrement right after the subrule returns.
                        // Dropping or doubling one would leave error recovery working against the
                        // wrong follow set for the rest of the walk.
                        this.state._fsp--;

                    }
                        break;

                    default:
                        // An MMU_TU that has children but no declaration among them is an error.
                        // EarlyExitException is raised only when the very first iteration finds
                        // nothing.
                        if(cnt1 >= 1) {
                            // Normal exit: at least one declaration was walked, and the next node,
                            // usually UP, cannot start another.
                            break loop1;
                        }
                        // Reached only when the first child of MMU_TU is not a declaration root.
                        // Decision number 1 identifies this loop in the error.
                        final EarlyExitException eee = new EarlyExitException(1, this.input);
                        throw eee;
                    }
                    // cnt1 is read only by the >= 1 test above, so its exact value beyond one does
                    // not matter.
                    cnt1++;
                }

                // Matches UP, closing the MMU_TU subtree after the last declaration.
                this.match(this.input, 3, null);

            }
                break;
            case 2:
            {
                // A bare MMU_TU has no DOWN or UP, so matching this one node completes the unit
                // without walking any declaration. Its follow set { 2L } holds only bit 1, the
                // end-of-rule type.
                this.match(this.input, 177, MmuTreeWalker.FOLLOW_MMU_TU_in_startRule90);

            }
                break;

            }
        } catch (final RecognitionException re) {
            // Errors are reported and recovered from here rather than propagated to the caller of
            // the walker.
            this.reportError(re);
            // After recovery the method returns normally, so the caller sees no
            // RecognitionException even when the unit was only partly walked.
            this.recover(this.input, re);
        }
    }

    /**
     * Dispatches on the root node of one top-level declaration. The case values are the same set
     * startRule tests to decide whether another declaration follows.
     */
    public final void declaration() throws RecognitionException {
        try {
            // The initial 9 is overwritten on every path, because an unmatched root throws before
            // the second switch is reached.
            int alt3 = 9;
            // Alternative numbers follow the order of declaration kinds in the grammar, not token
            // numbers: 58 MMU_LET is 1, 56 MMU_EXTERN 2, 66 MMU_STRUCT 3, 53 MMU_ADDRESS 4, 61
            // MMU_OP 5, 64 MMU_SEGMENT 6, 54 MMU_BUFFER 7, 52 MMU 8 and 176 MMU_FUNC_DEF 9.
            switch (this.input.LA(1)) {
            case 58:
                alt3 = 1;
                break;
            case 56:
                alt3 = 2;
                break;
            case 66:
                alt3 = 3;
                break;
            case 53:
                alt3 = 4;
                break;
            case 61:
                alt3 = 5;
                break;
            case 64:
                alt3 = 6;
                break;
            case 54:
                alt3 = 7;
                break;
            case 52:
                alt3 = 8;
                break;
            case 176:
                alt3 = 9;
                break;
            // An unknown root raises NoViableAltException, which the catch below reports and
            // recovers from.
            default:
                final NoViableAltException nvae =
                                new NoViableAltException("", 3, 0, this.input);
                throw nvae;
            }
            switch (alt3) {
            case 1:
            {
                this.pushFollow(MmuTreeWalker.FOLLOW_let_in_declaration107);
                // let catches and recovers from its own errors, as every handler in this switch
                // does. A malformed let therefore never reaches the catch of this method.
                this.let();

                this.state._fsp--;

            }
                break;
            case 2:
            {
                this.pushFollow(MmuTreeWalker.FOLLOW_extern_in_declaration115);
                this.extern();

                this.state._fsp--;

            }
                break;
            case 3:
            {
                this.pushFollow(MmuTreeWalker.FOLLOW_struct_in_declaration123);
                // A top-level struct starts with its own name ID. The inline struct inside an
                // address has no name child and is walked by address itself.
                this.struct();

                this.state._fsp--;

            }
                break;
            case 4:
            {
                this.pushFollow(MmuTreeWalker.FOLLOW_address_in_declaration131);
                // address may open an inline struct. Its fields are then declared in the address
                // scope rather than in a struct scope of their own.
                this.address();

                this.state._fsp--;

            }
                break;
            case 5:
            {
                this.pushFollow(MmuTreeWalker.FOLLOW_operation_in_declaration139);
                this.operation();

                this.state._fsp--;

            }
                break;
            case 6:
            {
                this.pushFollow(MmuTreeWalker.FOLLOW_segment_in_declaration147);
                this.segment();

                this.state._fsp--;

            }
                break;
            case 7:
            {
                this.pushFollow(MmuTreeWalker.FOLLOW_buffer_in_declaration155);
                // buffer may define its entry type through structFields. That type is registered
                // under the buffer's own name node.
                this.buffer();

                this.state._fsp--;

            }
                break;
            case 8:
            {
                this.pushFollow(MmuTreeWalker.FOLLOW_mmu_in_declaration163);
                this.mmu();

                this.state._fsp--;

            }
                break;
            case 9:
            {
                this.pushFollow(MmuTreeWalker.FOLLOW_functionDef_in_declaration171);
                // functionDef starts with funcHeader, which opens the function's scope.
                // functionDef's finally block pops it.
                this.functionDef();

                this.state._fsp--;

            }
                break;

            }
        } catch (final RecognitionException re) {
            // Only the NoViableAltException from the dispatch switch above reaches this catch,
            // because each handler called in the second switch recovers from its own errors.
            this.reportError(re);
            this.recover(this.input, re);
        }
    }

    /**
     * Walks MMU_LET(ID expr) and registers a named constant. If the expression failed to walk,
     * newConstant receives null as the value.
     */
    public final void let() throws RecognitionException {
        CommonTree id = null;
        // e stays null if the walk fails before expr returns. The later null check on e covers
        // that case, but after a throw newConstant is not reached at all.
        expr_return e = null;

        try {
            {
                this.match(this.input, 58, MmuTreeWalker.FOLLOW_MMU_LET_in_let193);
                this.match(this.input, 2, null);
                // The ID must be the first child of MMU_LET. Any other node here throws, and the
                // constant is not registered.
                id = (CommonTree)this.match(this.input, 35, MmuTreeWalker.FOLLOW_ID_in_let197);
                this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_let201);
                // The value is walked at depth 0 because it is a top-level expression, not an
                // operand of another operator.
                e = this.expr(0);

                this.state._fsp--;

                this.match(this.input, 3, null);
                // The constant is registered only after UP is matched. A subtree with extra
                // children throws first and never reaches newConstant.
                this.newConstant(id, e != null ? e.res : null);

            }
        } catch (final RecognitionException re) {
            this.reportError(re);
            this.recover(this.input, re);
        }
    }

    /**
     * Walks MMU_EXTERN(ID ID expr*): a name, an alias name, and zero or more argument expressions
     * collected in order.
     */
    public final void extern() throws RecognitionException {
        CommonTree id = null;
        CommonTree aliasId = null;
        expr_return e = null;

        // args is created before the try. newExtern therefore always receives a list, possibly
        // empty, whenever it is reached.
        final List<Node> args = new ArrayList<Node>();

        try {
            {
                this.match(this.input, 56, MmuTreeWalker.FOLLOW_MMU_EXTERN_in_extern233);
                this.match(this.input, 2, null);
                // The first ID is the extern's own name and the second is the alias. Both must be
                // present, because only the argument list after them may be empty.
                id = (CommonTree)this.match(this.input, 35, MmuTreeWalker.FOLLOW_ID_in_extern237);
                aliasId =
                                (CommonTree)this.match(this.input, 35,
                                                MmuTreeWalker.FOLLOW_ID_in_extern241);
                loop4: while(true) {
                    int alt4 = 2;
                    final int LA4_0 = this.input.LA(1);

                    // The loop continues while the next node can start an expression. This set is
                    // exactly the roots expr() dispatches on. Any other node, including UP, ends
                    // the list, which may therefore be empty.
                    if(LA4_0 >= 4 && LA4_0 <= 5 || LA4_0 == 8 || LA4_0 == 11 || LA4_0 == 17
                                    || LA4_0 == 21 || LA4_0 == 25 || LA4_0 >= 31 && LA4_0 <= 32
                                    || LA4_0 == 36 || LA4_0 == 42 || LA4_0 >= 45 && LA4_0 <= 46
                                    || LA4_0 == 51 || LA4_0 == 70 || LA4_0 == 72 || LA4_0 >= 75
                                    && LA4_0 <= 77 || LA4_0 == 87 || LA4_0 == 92 || LA4_0 >= 95
                                    && LA4_0 <= 97 || LA4_0 == 110 || LA4_0 >= 117 && LA4_0 <= 118
                                    || LA4_0 == 133 || LA4_0 == 149 || LA4_0 == 168 || LA4_0 == 206
                                    || LA4_0 == 209) {
                        alt4 = 1;
                    }

                    switch (alt4) {
                    case 1:
                    {
                        this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_extern246);
                        // Each argument is walked at depth 0, because extern arguments are not
                        // operands of an enclosing operator.
                        e = this.expr(0);

                        this.state._fsp--;

                        // A failed argument is stored as a null entry rather than dropped, so
                        // later arguments keep their positions.
                        args.add(e != null ? e.res : null);

                    }
                        break;

                    default:
                        break loop4;
                    }
                }

                // UP is matched before newExtern. A stray child that cannot start an expression,
                // such as a third ID, throws here, and the extern is never created.
                this.match(this.input, 3, null);
                // args holds the arguments in the order they appear under MMU_EXTERN.
                this.newExtern(id, aliasId, args);

            }
        } catch (final RecognitionException re) {
            this.reportError(re);
            this.recover(this.input, re);
        }
    }

    /**
     * Walks MMU_STRUCT(ID fields) and registers the resulting type. Field names are declared in a
     * symbol scope named by the struct. That scope is opened before the fields are walked and
     * closed in finally, so an error inside the fields does not leave it open. Returns null after
     * a recovered error.
     */
    public final Type struct() throws RecognitionException {
        // res stays null unless newType returns. Any recognition error inside the struct makes
        // this method return null.
        Type res = null;
        CommonTree id = null;
        StructBuilder type = null;
        try {
            {
                this.match(this.input, 66, MmuTreeWalker.FOLLOW_MMU_STRUCT_in_struct286);
                this.match(this.input, 2, null);
                // The struct's name is read before any field so that the symbol scope can be named
                // after it.
                id = (CommonTree)this.match(this.input, 35, MmuTreeWalker.FOLLOW_ID_in_struct290);
                // This must come before structFields, which declares each field into the scope
                // opened here.
                this.declareAndPushSymbolScope(id, MmuSymbolKind.TYPE);

                this.pushFollow(MmuTreeWalker.FOLLOW_structFields_in_struct310);
                // Only the ID's text goes to the builder. The node itself goes to newType below,
                // which registers the type under it.
                type = this.structFields(id.getText());

                this.state._fsp--;

                // UP is matched after the fields, so an unexpected child after the last field
                // throws before the type is registered.
                this.match(this.input, 3, null);
                // The builder carries the struct's name, and the type is registered under the
                // struct's ID node.
                res = this.newType(id, type.build());

            }
        } catch (final RecognitionException re) {
            this.reportError(re);
            this.recover(this.input, re);
        } finally {
            this.popSymbolScope();
        }
        return res;
    }

    /**
     * Reads one or more fields into a new StructBuilder named id. There are two forms: "name
     * typeName", written as two IDs, and "name size [value]", where the size and the optional
     * value are expressions. Returns null if a recognition error was recovered from.
     */
    public final StructBuilder structFields(final String id) throws RecognitionException {
        // res is assigned only after the loop exits normally. A failure in any field therefore
        // returns null, even though builder already holds the fields read so far.
        StructBuilder res = null;
        CommonTree fieldId = null;
        CommonTree typeId = null;
        expr_return size = null;
        expr_return value = null;
        // A new builder is made on every call, so the top-level struct, the inline address struct
        // and the buffer entry each collect their own fields.
        final StructBuilder builder = new StructBuilder(id);
        try {
            {
                // cnt6 counts the fields read. The loop needs at least one before it may stop.
                int cnt6 = 0;
                loop6: while(true) {
                    int alt6 = 3;
                    final int LA6_0 = this.input.LA(1);

                    // The first node is always the field name, so the choice rests on the second
                    // node. Another ID means a named type, and an expression root means a size.
                    // Expression roots never include ID (35), so both tests cannot match at once.
                    // Any other second node leaves alt6 at 3 and ends the field list.
                    if(LA6_0 == 35) {
                        // Example: for the children ID ID (a field with a named type), LA(2) is 35
                        // and alt6 becomes 1. For ID CARD_CONST (a sized field), LA(2) is 11 and
                        // alt6 becomes 2. A lone ID followed by UP gives LA(2) of 3, so alt6 stays
                        // 3 and the loop ends without consuming it.
                        final int LA6_2 = this.input.LA(2);
                        if(LA6_2 == 35) {
                            alt6 = 1;
                        } else if(LA6_2 >= 4 && LA6_2 <= 5 || LA6_2 == 8 || LA6_2 == 11
                                        || LA6_2 == 17 || LA6_2 == 21 || LA6_2 == 25
                                        || LA6_2 >= 31 && LA6_2 <= 32 || LA6_2 == 36
                                        || LA6_2 == 42 || LA6_2 >= 45 && LA6_2 <= 46
                                        || LA6_2 == 51 || LA6_2 == 70 || LA6_2 == 72
                                        || LA6_2 >= 75 && LA6_2 <= 77 || LA6_2 == 87
                                        || LA6_2 == 92 || LA6_2 >= 95 && LA6_2 <= 97
                                        || LA6_2 == 110 || LA6_2 >= 117 && LA6_2 <= 118
                                        || LA6_2 == 133 || LA6_2 == 149 || LA6_2 == 168
                                        || LA6_2 == 206 || LA6_2 == 209) {
                            alt6 = 2;
                        }
                    }

                    switch (alt6) {
                    case 1:
                    {
                        fieldId =
                                        (CommonTree)this.match(this.input, 35,
                                                        MmuTreeWalker.FOLLOW_ID_in_structFields356);
                        // The name is declared in the scope opened by the caller, which is the
                        // struct, address or buffer scope, before its type is read.
                        this.declare(fieldId, MmuSymbolKind.FIELD, false);
                        typeId =
                                        (CommonTree)this.match(this.input, 35,
                                                        MmuTreeWalker.FOLLOW_ID_in_structFields370);
                        // The type is passed as its ID node, unresolved. Turning the name into a
                        // type is left to the builder.
                        builder.addField(fieldId, typeId);

                    }
                        break;
                    case 2:
                    {
                        fieldId =
                                        (CommonTree)this.match(this.input, 35,
                                                        MmuTreeWalker.FOLLOW_ID_in_structFields385);
                        // The name is declared before the size expression is walked, like the
                        // named-type form.
                        this.declare(fieldId, MmuSymbolKind.FIELD, false);
                        // This is reset for every sized field. Without the reset, a field with no
                        // initial value would pass the previous field's value to addField.
                        value = null;
                        this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_structFields399);
                        // The size is walked at depth 0, like every expression in a field.
                        size = this.expr(0);

                        this.state._fsp--;

                        // A second expression right after the size is the optional initial value.
                        int alt5 = 2;
                        // Example: the children ID CARD_CONST CARD_CONST give a size and a value.
                        // ID CARD_CONST ID give a sized field followed by the next field's name,
                        // because ID (35) is not in this test.
                        final int LA5_0 = this.input.LA(1);

                        if(LA5_0 >= 4 && LA5_0 <= 5 || LA5_0 == 8 || LA5_0 == 11 || LA5_0 == 17
                                        || LA5_0 == 21 || LA5_0 == 25 || LA5_0 >= 31
                                        && LA5_0 <= 32 || LA5_0 == 36 || LA5_0 == 42
                                        || LA5_0 >= 45 && LA5_0 <= 46 || LA5_0 == 51
                                        || LA5_0 == 70 || LA5_0 == 72 || LA5_0 >= 75
                                        && LA5_0 <= 77 || LA5_0 == 87 || LA5_0 == 92
                                        || LA5_0 >= 95 && LA5_0 <= 97 || LA5_0 == 110
                                        || LA5_0 >= 117 && LA5_0 <= 118 || LA5_0 == 133
                                        || LA5_0 == 149 || LA5_0 == 168 || LA5_0 == 206
                                        || LA5_0 == 209) {
                            alt5 = 1;
                        }
                        switch (alt5) {
                        case 1:
                        {
                            this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_structFields404);
                            // The value is walked only when present. Otherwise value keeps the
                            // null set at the start of this field.
                            value = this.expr(0);

                            this.state._fsp--;

                        }
                            break;

                        }

                        // value is null when no initial value was given or when it failed to walk.
                        // size is null only after a failed walk.
                        builder.addField(fieldId, size != null ? size.res : null, value != null ? value.res
                                        : null);

                    }
                        break;

                    default:
                        // At least one field is required; an empty field list raises
                        // EarlyExitException.
                        if(cnt6 >= 1) {
                            break loop6;
                        }
                        final EarlyExitException eee = new EarlyExitException(6, this.input);
                        throw eee;
                    }
                    // cnt6 grows once per field, whether that field named a type or gave a size.
                    cnt6++;
                }
                res = builder;

            }
        } catch (final RecognitionException re) {
            this.reportError(re);
            this.recover(this.input, re);
        }
        return res;
    }

    /**
     * Walks MMU_ADDRESS(ID (ID | MMU_STRUCT(fields)) idList?). The address type is either an
     * existing type found by name, or an inline struct named after the address. An optional
     * trailing ID list is passed on as it is.
     */
    public final void address() throws RecognitionException {
        CommonTree id = null;
        CommonTree ref = null;
        StructBuilder type = null;
        List<CommonTree> chain = null;

        Type addressType = null;
        try {
            {
                this.match(this.input, 53, MmuTreeWalker.FOLLOW_MMU_ADDRESS_in_address444);
                this.match(this.input, 2, null);
                // The address name comes first. It names the symbol scope and, for an inline
                // struct, the new type as well.
                id = (CommonTree)this.match(this.input, 35, MmuTreeWalker.FOLLOW_ID_in_address448);
                // Opened before an inline struct is walked, so its fields are declared inside the
                // address's scope. The scope is closed in finally.
                this.declareAndPushSymbolScope(id, MmuSymbolKind.ADDRESS);
                int alt7 = 2;
                final int LA7_0 = this.input.LA(1);

                // An ID here names an existing type, and MMU_STRUCT introduces an inline one.
                // Anything else is an error.
                if(LA7_0 == 35) {
                    alt7 = 1;
                } else if(LA7_0 == 66) {
                    alt7 = 2;
                } else {
                    final NoViableAltException nvae =
                                    new NoViableAltException("", 7, 0, this.input);
                    throw nvae;
                }
                switch (alt7) {
                case 1:
                {
                    ref =
                                    (CommonTree)this.match(this.input, 35,
                                                    MmuTreeWalker.FOLLOW_ID_in_address476);
                    // findType receives the name node itself, so the lookup sees both the
                    // referenced name and its position.
                    addressType = this.findType(ref);

                }
                    break;
                case 2:
                {
                    // Unlike the top-level struct rule, this MMU_STRUCT has no name child. Its
                    // fields start right after DOWN, and the address's own name is used instead.
                    this.match(this.input, 66, MmuTreeWalker.FOLLOW_MMU_STRUCT_in_address503);
                    this.match(this.input, 2, null);
                    this.pushFollow(MmuTreeWalker.FOLLOW_structFields_in_address507);
                    type = this.structFields(id.getText());

                    this.state._fsp--;

                    // The inline type is registered under the address's own ID, so the address and
                    // its type share a name.
                    addressType = this.newType(id, type.build());
                    // This UP closes the inline MMU_STRUCT. The UP that closes MMU_ADDRESS comes
                    // after the optional ID list.
                    this.match(this.input, 3, null);

                }
                    break;

                }

                int alt8 = 2;
                final int LA8_0 = this.input.LA(1);

                // Any ID after the type starts the optional chain. Without one, chain stays null,
                // and newAddress receives null rather than an empty list.
                if(LA8_0 == 35) {
                    alt8 = 1;
                }
                switch (alt8) {
                case 1:
                {
                    this.pushFollow(MmuTreeWalker.FOLLOW_idList_in_address536);
                    // idList takes every remaining ID, so the chain runs to the last child before
                    // the closing UP.
                    chain = this.idList();

                    this.state._fsp--;

                }
                    break;

                }

                this.match(this.input, 3, null);
                // newAddress runs only after UP has matched, so an address with unexpected
                // trailing children is not registered.
                this.newAddress(id, addressType, chain);

            }
        } catch (final RecognitionException re) {
            this.reportError(re);
            this.recover(this.input, re);
        } finally {
            this.popSymbolScope();
        }
    }

    /**
     * Walks MMU_OP(ID argId argType attrId SEQUENCE): one operation with a single address argument
     * and exactly one attribute body.
     */
    public final void operation() throws RecognitionException {
        CommonTree id = null;
        CommonTree addressArgId = null;
        CommonTree addressArgType = null;
        CommonTree attrId = null;
        List<Stmt> stmts = null;

        try {
            {
                this.match(this.input, 61, MmuTreeWalker.FOLLOW_MMU_OP_in_operation572);
                this.match(this.input, 2, null);
                // The operation name names the scope. The argument and the attribute body below
                // are read inside it.
                id = (CommonTree)this.match(this.input, 35, MmuTreeWalker.FOLLOW_ID_in_operation576);
                // The operation scope is opened before the argument is declared, so the argument
                // is visible while the attribute body below is walked. The scope is closed in
                // finally.
                this.declareAndPushSymbolScope(id, MmuSymbolKind.OPERATION);

                addressArgId = (CommonTree)this.match(this.input, 35, MmuTreeWalker.FOLLOW_ID_in_operation588);
                // Only the argument name is declared. The type ID after it is kept as a plain node
                // for the builder.
                this.declare(addressArgId, MmuSymbolKind.ARGUMENT, false);
                addressArgType = (CommonTree)this.match(this.input, 35, MmuTreeWalker.FOLLOW_ID_in_operation600);

                // The argument's type is passed as an ID node; it is not resolved here.
                final OperationBuilder builder = new OperationBuilder(id, addressArgId, addressArgType);

                // Unlike the attribute loops in segment and mmu, this attribute name is not
                // declared in the scope before its body is walked. An operation has exactly one
                // attribute, followed by a single SEQUENCE.
                attrId = (CommonTree)this.match(this.input, 35, MmuTreeWalker.FOLLOW_ID_in_operation612);
                this.pushFollow(MmuTreeWalker.FOLLOW_sequence_in_operation616);
                // sequence returns null after a recovered error inside the body, and that null is
                // passed on to addAttribute.
                stmts = this.sequence();

                this.state._fsp--;

                builder.addAttribute(attrId, stmts);

                // build runs before the closing UP is matched. An operation whose subtree has
                // extra children is therefore built first, and only then does the mismatch throw.
                // let, by contrast, registers only after UP.
                builder.build();

                this.match(this.input, 3, null);

            }
        } catch (final RecognitionException re) {
            this.reportError(re);
            this.recover(this.input, re);
        } finally {
            this.popSymbolScope();
        }
    }

    /**
     * Walks MMU_SEGMENT with its parts in this order: name, address argument and type, output
     * variable and type, an MMU_RANGE(from to) subtree, zero or more MMU_VAR declarations, then
     * zero or more named attribute bodies.
     */
    public final void segment() throws RecognitionException {
        CommonTree id = null;
        CommonTree addressArgId = null;
        CommonTree addressArgType = null;
        CommonTree outputVarId = null;
        CommonTree outputVarType = null;
        CommonTree varId = null;
        CommonTree bufferId = null;
        CommonTree attrId = null;
        expr_return from = null;

        expr_return to = null;

        expr_return varSize = null;

        List<Stmt> stmts = null;

        try {
            {
                this.match(this.input, 64, MmuTreeWalker.FOLLOW_MMU_SEGMENT_in_segment652);
                this.match(this.input, 2, null);
                id =
                                (CommonTree)this.match(this.input, 35,
                                                MmuTreeWalker.FOLLOW_ID_in_segment656);
                // Every name declared below is declared inside this segment's scope: the argument,
                // the output variable, the variables and the attributes. The scope is closed in
                // finally.
                this.declareAndPushSymbolScope(id, MmuSymbolKind.SEGMENT);

                // The address argument is declared as ARGUMENT. Its type ID, read next, is only
                // handed to the builder.
                addressArgId = (CommonTree)this.match(this.input, 35, MmuTreeWalker.FOLLOW_ID_in_segment683);
                this.declare(addressArgId, MmuSymbolKind.ARGUMENT, false);
                addressArgType = (CommonTree)this.match(this.input, 35, MmuTreeWalker.FOLLOW_ID_in_segment709);
                outputVarId = (CommonTree)this.match(this.input, 35, MmuTreeWalker.FOLLOW_ID_in_segment733);
                // Declared as DATA before any attribute body is walked, so those bodies can refer
                // to the output variable.
                this.declare(outputVarId, MmuSymbolKind.DATA, false);
                // The output type, like the argument type, is passed to the builder as an ID node
                // and not resolved here.
                outputVarType = (CommonTree)this.match(this.input, 35, MmuTreeWalker.FOLLOW_ID_in_segment759);
                // The range bounds are walked here but handed over only in buildSegment at the
                // end, after the variables and attributes have been added.
                this.match(this.input, 63, MmuTreeWalker.FOLLOW_MMU_RANGE_in_segment782);
                // MMU_RANGE must have DOWN and then two expression children, from first and to
                // second.
                this.match(this.input, 2, null);
                this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_segment786);
                from = this.expr(0);

                this.state._fsp--;

                this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_segment791);
                // to is walked right after from, with nothing between them. The UP that follows
                // closes MMU_RANGE.
                to = this.expr(0);

                this.state._fsp--;

                this.match(this.input, 3, null);
                // The builder is created after the range is read and before the variable loop,
                // because addVariable and addAttribute need it.
                final CommonBuilder builder = this.newSegmentBuilder(id, addressArgId, addressArgType,
                                outputVarId, outputVarType);

                // loop10 reads MMU_VAR subtrees until another node type appears. Zero variables
                // are allowed, unlike struct fields.
                loop10: while(true) {
                    int alt10 = 2;
                    final int LA10_0 = this.input.LA(1);

                    // MMU_VAR (67) subtrees come first. The loop stops at the first node of any
                    // other type.
                    if(LA10_0 == 67) {
                        alt10 = 1;
                    }

                    switch (alt10) {
                    case 1:
                    {
                        this.match(this.input, 67, MmuTreeWalker.FOLLOW_MMU_VAR_in_segment813);
                        this.match(this.input, 2, null);
                        // Each variable is declared as VAR in the segment scope before its buffer
                        // or size is read.
                        varId = (CommonTree)this.match(this.input, 35, MmuTreeWalker.FOLLOW_ID_in_segment817);
                        this.declare(varId, MmuSymbolKind.VAR, false);
                        int alt9 = 2;
                        final int LA9_0 = this.input.LA(1);

                        // A variable's second child is either an ID naming a buffer or an
                        // expression giving a size. ID does not start an expression, so the two
                        // tests never overlap. Any other node is an error.
                        if(LA9_0 == 35) {
                            alt9 = 1;
                        } else if(LA9_0 >= 4 && LA9_0 <= 5 || LA9_0 == 8 || LA9_0 == 11
                                        || LA9_0 == 17 || LA9_0 == 21 || LA9_0 == 25
                                        || LA9_0 >= 31 && LA9_0 <= 32 || LA9_0 == 36
                                        || LA9_0 == 42 || LA9_0 >= 45 && LA9_0 <= 46
                                        || LA9_0 == 51 || LA9_0 == 70 || LA9_0 == 72
                                        || LA9_0 >= 75 && LA9_0 <= 77 || LA9_0 == 87
                                        || LA9_0 == 92 || LA9_0 >= 95 && LA9_0 <= 97
                                        || LA9_0 == 110 || LA9_0 >= 117 && LA9_0 <= 118
                                        || LA9_0 == 133 || LA9_0 == 149 || LA9_0 == 168
                                        || LA9_0 == 206 || LA9_0 == 209) {
                            alt9 = 2;
                        } else {
                            final NoViableAltException nvae =
                                            new NoViableAltException("", 9, 0, this.input);
                            throw nvae;
                        }
                        switch (alt9) {
                        case 1:
                        {
                            // An ID here is passed as a node naming a buffer. It is not looked up
                            // in this method.
                            bufferId = (CommonTree)this.match(this.input, 35,
                                                    MmuTreeWalker.FOLLOW_ID_in_segment838);
                            builder.addVariable(varId, bufferId);

                        }
                            break;
                        case 2:
                        {
                            this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_segment861);
                            varSize = this.expr(0);

                            this.state._fsp--;

                            // A null size is passed on if the size expression failed to walk.
                            builder.addVariable(varId, varSize != null ? varSize.res : null);

                        }
                            break;

                        }

                        // Closes the MMU_VAR subtree. A variable with a third child fails here.
                        this.match(this.input, 3, null);

                    }
                        break;

                    default:
                        // All variables must come before the first attribute. An MMU_VAR after an
                        // attribute is not matched by the attribute loop and makes the final UP
                        // match fail.
                        break loop10;
                    }
                }

                // Every remaining ID starts an attribute: the attribute name followed by its
                // SEQUENCE body.
                loop11: while(true) {
                    int alt11 = 2;
                    final int LA11_0 = this.input.LA(1);

                    // An ID at this point can only be an attribute name, because every variable
                    // sits inside an MMU_VAR node.
                    if(LA11_0 == 35) {
                        alt11 = 1;
                    }

                    switch (alt11) {
                    case 1:
                    {
                        attrId = (CommonTree)this.match(this.input, 35,
                                                MmuTreeWalker.FOLLOW_ID_in_segment890);
                        // Declared before its body is walked, so the attribute name is already in
                        // the segment's scope while the body is processed.
                        this.declare(attrId, MmuSymbolKind.ATTRIBUTE, false);
                        this.pushFollow(MmuTreeWalker.FOLLOW_sequence_in_segment905);
                        // Each attribute body is its own SEQUENCE, so sequence opens a fresh
                        // propagator scope for every attribute.
                        stmts = this.sequence();

                        this.state._fsp--;

                        // Attributes are added in source order. A null body left by recovery is
                        // passed on as it is.
                        builder.addAttribute(attrId, stmts);

                    }
                        break;

                    default:
                        break loop11;
                    }
                }

                // Either bound is null if its expression failed to walk.
                builder.buildSegment(from != null ? from.res : null, to != null ? to.res : null);

                // UP is matched after buildSegment. As with operation, the segment is therefore
                // built even when extra children follow.
                this.match(this.input, 3, null);

            }
        } catch (final RecognitionException re) {
            this.reportError(re);
            this.recover(this.input, re);
        } finally {
            this.popSymbolScope();
        }
    }

    /**
     * Walks MMU_BUFFER in this order: name, address argument and type, an MMU_CONTEXT node with
     * optional keywords, an optional parent ID, then any number of WAYS, SETS, ENTRY, INDEX,
     * MATCH, POLICY and NEXT sections.
     */
    public final void buffer() throws RecognitionException {
        CommonTree id = null;
        CommonTree addressArgId = null;
        CommonTree addressArgType = null;
        CommonTree parentId = null;
        CommonTree w = null;
        CommonTree policyId = null;
        CommonTree nextId = null;
        List<CommonTree> keywords = null;

        expr_return ways = null;

        expr_return sets = null;

        StructBuilder e = null;

        expr_return index = null;

        expr_return match = null;

        try {
            {
                this.match(this.input, 54, MmuTreeWalker.FOLLOW_MMU_BUFFER_in_buffer957);
                this.match(this.input, 2, null);
                id =
                                (CommonTree)this.match(this.input, 35,
                                                MmuTreeWalker.FOLLOW_ID_in_buffer961);
                // The buffer scope holds the address argument and the entry's fields, and it is
                // closed in finally.
                this.declareAndPushSymbolScope(id, MmuSymbolKind.BUFFER);

                // The address argument is declared as in segment and mmu, before its type node is
                // read.
                addressArgId = (CommonTree)this.match(this.input, 35, MmuTreeWalker.FOLLOW_ID_in_buffer986);
                this.declare(addressArgId, MmuSymbolKind.ARGUMENT, false);
                addressArgType = (CommonTree)this.match(this.input, 35, MmuTreeWalker.FOLLOW_ID_in_buffer1011);
                // MMU_CONTEXT is required. Its follow set is { 4L }, bit 2 alone, showing that
                // DOWN may come next.
                this.match(this.input, 174, MmuTreeWalker.FOLLOW_MMU_CONTEXT_in_buffer1033);
                // MMU_CONTEXT always appears, but it has children only when DOWN follows. For a
                // leaf context, keywords stays null, and checkContextKeywords receives null rather
                // than an empty list.
                if(this.input.LA(1) == 2) {
                    this.match(this.input, 2, null);
                    int alt12 = 2;
                    final int LA12_0 = this.input.LA(1);

                    if(LA12_0 == 35) {
                        alt12 = 1;
                    }
                    switch (alt12) {
                    case 1:
                    {
                        this.pushFollow(MmuTreeWalker.FOLLOW_idList_in_buffer1037);
                        // idList is called only when an ID follows DOWN. MMU_CONTEXT DOWN UP
                        // therefore also leaves keywords null.
                        keywords = this.idList();

                        this.state._fsp--;

                    }
                        break;

                    }

                    // Closes MMU_CONTEXT. Every child before it must be an ID taken by idList.
                    this.match(this.input, 3, null);
                }
                // Keywords are checked against BUFFER_TYPE before the builder exists. The builder
                // receives the resulting qualifier strings, not the raw ID nodes.
                final List<String> qualifiers =
                                this.checkContextKeywords(MmuLanguageContext.BUFFER_TYPE, keywords);
                int alt13 = 2;
                final int LA13_0 = this.input.LA(1);

                // An ID at this point can only be the parent, because every section has its own
                // token type.
                if(LA13_0 == 35) {
                    alt13 = 1;
                }
                switch (alt13) {
                case 1:
                {
                    // The parent is a bare ID node. It is not declared in the buffer scope and is
                    // passed to the builder as it is.
                    parentId = (CommonTree)this.match(this.input, 35,
                                                    MmuTreeWalker.FOLLOW_ID_in_buffer1064);
                }
                    break;

                }

                // parentId is null when no parent was given.
                final BufferBuilder builder =
                                new BufferBuilder(id, addressArgId, addressArgType, parentId, qualifiers);

                // Buffer sections may appear in any order and any number of times.
                loop15: while(true) {
                    // The value 8 means no section node follows, and the switch below then leaves
                    // the loop. The case values map section tokens to alternatives in grammar
                    // order, not in numeric order.
                    int alt15 = 8;
                    // Example: sections MMU_WAYS, MMU_SETS, MMU_ENTRY in that order select
                    // alternatives 1, 2 and 3. Any node outside 55, 57, 59, 60, 62, 65 and 69,
                    // including UP, leaves alt15 at 8.
                    switch (this.input.LA(1)) {
                    case 55:
                        alt15 = 3;
                        break;
                    case 57:
                        alt15 = 4;
                        break;
                    case 59:
                        alt15 = 5;
                        break;
                    case 60:
                        alt15 = 7;
                        break;
                    case 62:
                        alt15 = 6;
                        break;
                    case 65:
                        alt15 = 2;
                        break;
                    case 69:
                        alt15 = 1;
                        break;
                    default:
                        break;
                    }

                    switch (alt15) {
                    case 1:
                    {
                        // For every section kind, w holds the section's own node and is passed to
                        // the setter together with the value.
                        w = (CommonTree)this.match(this.input, 69, MmuTreeWalker.FOLLOW_MMU_WAYS_in_buffer1100);
                        this.match(this.input, 2, null);
                        this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_buffer1104);
                        // The way count is walked at depth 0. A failed walk passes null to setWays
                        // together with the section node.
                        ways = this.expr(0);

                        this.state._fsp--;

                        this.match(this.input, 3, null);
                        builder.setWays(w, ways != null ? ways.res : null);

                    }
                        break;
                    case 2:
                    {
                        w = (CommonTree)this.match(this.input, 65, MmuTreeWalker.FOLLOW_MMU_SETS_in_buffer1128);
                        this.match(this.input, 2, null);
                        this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_buffer1132);
                        // Same shape as WAYS: one expression at depth 0 under MMU_SETS, closed by
                        // UP before the setter runs.
                        sets = this.expr(0);

                        this.state._fsp--;

                        this.match(this.input, 3, null);
                        builder.setSets(w, sets != null ? sets.res : null);

                    }
                        break;
                    case 3:
                    {
                        w = (CommonTree)this.match(this.input, 55, MmuTreeWalker.FOLLOW_MMU_ENTRY_in_buffer1156);
                        this.match(this.input, 2, null);
                        this.pushFollow(MmuTreeWalker.FOLLOW_structFields_in_buffer1160);
                        // The entry struct builder is named after the buffer with an ".Entry"
                        // suffix, so buffer L1 gives L1.Entry. newType, however, is given the
                        // buffer's own ID node.
                        e = this.structFields(id.getText() + ".Entry");

                        this.state._fsp--;

                        this.match(this.input, 3, null);
                        // build runs on the entry fields before newType. newType registers the
                        // result under the buffer's ID, the same node that names the buffer
                        // itself.
                        builder.setEntry(w, this.newType(id, e.build()));

                    }
                        break;
                    case 4:
                    {
                        w = (CommonTree)this.match(this.input, 57, MmuTreeWalker.FOLLOW_MMU_INDEX_in_buffer1181);
                        this.match(this.input, 2, null);
                        this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_buffer1185);
                        // The index expression is walked at depth 0 inside the buffer scope, where
                        // the address argument is already declared.
                        index = this.expr(0);

                        this.state._fsp--;

                        this.match(this.input, 3, null);
                        builder.setIndex(w, index != null ? index.res : null);

                    }
                        break;
                    case 5:
                    {
                        w = (CommonTree)this.match(this.input, 59, MmuTreeWalker.FOLLOW_MMU_MATCH_in_buffer1207);
                        this.match(this.input, 2, null);
                        this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_buffer1211);
                        // The match expression has the same shape as the index: one expression,
                        // closed by UP, then passed with its section node.
                        match = this.expr(0);

                        this.state._fsp--;

                        this.match(this.input, 3, null);
                        builder.setMatch(w, match != null ? match.res : null);

                    }
                        break;
                    case 6:
                    {
                        w = (CommonTree)this.match(this.input, 62, MmuTreeWalker.FOLLOW_MMU_POLICY_in_buffer1233);
                        this.match(this.input, 2, null);
                        // POLICY needs at least one ID. setPolicyId is called once per ID, in the
                        // order the IDs appear.
                        int cnt14 = 0;
                        // Example: POLICY with children ID ID calls setPolicyId twice with the
                        // same w, first with the first ID.
                        loop14: while(true) {
                            int alt14 = 2;
                            final int LA14_0 = this.input.LA(1);

                            if(LA14_0 == 35) {
                                alt14 = 1;
                            }

                            switch (alt14) {
                            case 1:
                            {
                                policyId = (CommonTree)this.match(this.input, 35,
                                                MmuTreeWalker.FOLLOW_ID_in_buffer1238);
                                builder.setPolicyId(w, policyId);

                            }
                                break;

                            default:
                                // An empty POLICY subtree raises EarlyExitException.
                                if(cnt14 >= 1) {
                                    break loop14;
                                }
                                final EarlyExitException eee = new EarlyExitException(14, this.input);
                                throw eee;
                            }
                            cnt14++;
                        }

                        this.match(this.input, 3, null);

                    }
                        break;
                    case 7:
                    {
                        w = (CommonTree)this.match(this.input, 60, MmuTreeWalker.FOLLOW_MMU_NEXT_in_buffer1262);
                        this.match(this.input, 2, null);
                        // NEXT takes exactly one ID, the next buffer's name, which is passed as a
                        // node and not looked up here.
                        nextId = (CommonTree)this.match(this.input, 35, MmuTreeWalker.FOLLOW_ID_in_buffer1266);
                        this.match(this.input, 3, null);
                        builder.setNextBufferId(w, nextId);

                    }
                        break;

                    default:
                        break loop15;
                    }
                }

                // Called once, after the section loop. The setter of a section that never appeared
                // is simply not called.
                builder.build();

                // build runs before this UP, so buffer follows the same build-then-close order as
                // operation and segment.
                this.match(this.input, 3, null);

            }
        } catch (final RecognitionException re) {
            this.reportError(re);
            this.recover(this.input, re);
        } finally {
            this.popSymbolScope();
        }
    }

    /**
     * Walks MMU in this order: name, address argument and type, data argument and its size, zero
     * or more MMU_VAR declarations, then zero or more named attribute bodies.
     */
    public final void mmu() throws RecognitionException {
        CommonTree id = null;
        CommonTree addressArgId = null;
        CommonTree addressArgType = null;
        CommonTree dataArgId = null;
        CommonTree varId = null;
        CommonTree bufferId = null;
        CommonTree attrId = null;
        expr_return dataArgSize = null;

        expr_return varSize = null;

        List<Stmt> stmts = null;

        try {
            {
                this.match(this.input, 52, MmuTreeWalker.FOLLOW_MMU_in_mmu1324);
                this.match(this.input, 2, null);
                id = (CommonTree)this.match(this.input, 35, MmuTreeWalker.FOLLOW_ID_in_mmu1328);
                // The memory scope holds the arguments, variables and attribute names declared
                // below, and it is closed in finally.
                this.declareAndPushSymbolScope(id, MmuSymbolKind.MEMORY);

                addressArgId = (CommonTree)this.match(this.input, 35, MmuTreeWalker.FOLLOW_ID_in_mmu1346);
                // The address argument is declared as ARGUMENT, and its type node is kept for
                // newMemoryBuilder.
                this.declare(addressArgId, MmuSymbolKind.ARGUMENT, false);
                addressArgType = (CommonTree)this.match(this.input, 35, MmuTreeWalker.FOLLOW_ID_in_mmu1364);
                dataArgId = (CommonTree)this.match(this.input, 35, MmuTreeWalker.FOLLOW_ID_in_mmu1380);
                // Both arguments are declared before any attribute body is walked, so the bodies
                // can refer to them.
                this.declare(dataArgId, MmuSymbolKind.DATA, false);
                this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_mmu1398);
                // The data size is required. There is no lookahead test before this call, so a
                // missing size makes expr report the error and return a null result.
                dataArgSize = this.expr(0);

                this.state._fsp--;

                // The data size goes to the builder when it is created, unlike the segment range,
                // which is passed at build time. The size is null if its expression failed to
                // walk.
                final CommonBuilder builder =
                                this.newMemoryBuilder(id, addressArgId, addressArgType, dataArgId,
                                                dataArgSize != null ? dataArgSize.res : null);

                loop17: while(true) {
                    int alt17 = 2;
                    final int LA17_0 = this.input.LA(1);

                    // As in segment, MMU_VAR subtrees must come before any attribute ID.
                    if(LA17_0 == 67) {
                        alt17 = 1;
                    }

                    switch (alt17) {
                    case 1:
                    {
                        this.match(this.input, 67, MmuTreeWalker.FOLLOW_MMU_VAR_in_mmu1423);
                        this.match(this.input, 2, null);
                        varId = (CommonTree)this.match(this.input, 35, MmuTreeWalker.FOLLOW_ID_in_mmu1427);
                        // Declared as VAR in the memory scope, so attribute bodies walked later
                        // can name it.
                        this.declare(varId, MmuSymbolKind.VAR, false);
                        int alt16 = 2;
                        final int LA16_0 = this.input.LA(1);

                        // A variable's second child is either an ID naming a buffer or an
                        // expression giving a size, the same as in segment.
                        if(LA16_0 == 35) {
                            alt16 = 1;
                        } else if(LA16_0 >= 4 && LA16_0 <= 5 || LA16_0 == 8 || LA16_0 == 11
                                        || LA16_0 == 17 || LA16_0 == 21 || LA16_0 == 25
                                        || LA16_0 >= 31 && LA16_0 <= 32 || LA16_0 == 36
                                        || LA16_0 == 42 || LA16_0 >= 45 && LA16_0 <= 46
                                        || LA16_0 == 51 || LA16_0 == 70 || LA16_0 == 72
                                        || LA16_0 >= 75 && LA16_0 <= 77 || LA16_0 == 87
                                        || LA16_0 == 92 || LA16_0 >= 95 && LA16_0 <= 97
                                        || LA16_0 == 110 || LA16_0 >= 117 && LA16_0 <= 118
                                        || LA16_0 == 133 || LA16_0 == 149 || LA16_0 == 168
                                        || LA16_0 == 206 || LA16_0 == 209) {
                            alt16 = 2;
                        } else {
                            final NoViableAltException nvae =
                                            new NoViableAltException("", 16, 0, this.input);
                            throw nvae;
                        }
                        switch (alt16) {
                        case 1:
                        {
                            bufferId = (CommonTree)this.match(this.input, 35,
                                                    MmuTreeWalker.FOLLOW_ID_in_mmu1458);
                            // A buffer ID given for a variable is passed to the builder as a node,
                            // like segment's.
                            builder.addVariable(varId, bufferId);

                        }
                            break;
                        case 2:
                        {
                            this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_mmu1489);
                            varSize = this.expr(0);

                            this.state._fsp--;

                            builder.addVariable(varId, varSize != null ? varSize.res : null);

                        }
                            break;

                        }

                        this.match(this.input, 3, null);

                    }
                        break;

                    default:
                        break loop17;
                    }
                }

                loop18: while(true) {
                    int alt18 = 2;
                    final int LA18_0 = this.input.LA(1);

                    if(LA18_0 == 35) {
                        alt18 = 1;
                    }

                    switch (alt18) {
                    case 1:
                    {
                        attrId = (CommonTree)this.match(this.input, 35,
                                                MmuTreeWalker.FOLLOW_ID_in_mmu1513);
                        // Declared before its body is walked, so the attribute name is already in
                        // scope while the body is processed.
                        this.declare(attrId, MmuSymbolKind.ATTRIBUTE, false);
                        this.pushFollow(MmuTreeWalker.FOLLOW_sequence_in_mmu1532);
                        // Each attribute body opens its own propagator scope through sequence.
                        stmts = this.sequence();

                        this.state._fsp--;

                        builder.addAttribute(attrId, stmts);

                    }
                        break;

                    default:
                        break loop18;
                    }
                }

                // Called only after all variables and attributes have been added.
                builder.buildMemory();

                // UP follows buildMemory, which matches the build-then-close order used by
                // segment.
                this.match(this.input, 3, null);

            }
        } catch (final RecognitionException re) {
            this.reportError(re);
            this.recover(this.input, re);
        } finally {
            this.popSymbolScope();
        }
    }

    /**
     * Walks a SEQUENCE node and returns its statements in order. A SEQUENCE with no children
     * yields an empty list. Returns null if a recognition error was recovered from.
     */
    public final List<Stmt> sequence() throws RecognitionException {
        // res stays null on a recognition error, so a caller sees null rather than the partly
        // filled stmts list.
        List<Stmt> res = null;
        statement_return stmt = null;
        final List<Stmt> stmts = new ArrayList<Stmt>();
        // Opened before the statements are walked and popped after the closing UP, so the scope
        // brackets every statement of this block.
        this.propagator.newScope();
        try {
            {
                this.match(this.input, 195, MmuTreeWalker.FOLLOW_SEQUENCE_in_sequence1586);
                // A SEQUENCE with no children has no DOWN, so this test skips straight to
                // returning the empty list. Matching DOWN unconditionally would fail on empty
                // bodies.
                if(this.input.LA(1) == 2) {
                    this.match(this.input, 2, null);
                    // Zero or more statements: the loop has no counter, because an empty body is
                    // valid.
                    loop19: while(true) {
                        int alt19 = 2;
                        final int LA19_0 = this.input.LA(1);

                        // These are exactly the roots statement() dispatches on: ASSERT, ASSIGN,
                        // DOT, EXCEPTION, ID, IF, MARK, RETURN, TRACE, FUNCTION_CALL and
                        // INSTANCE_CALL.
                        if(LA19_0 >= 6 && LA19_0 <= 7 || LA19_0 == 18 || LA19_0 == 26
                                        || LA19_0 >= 35 && LA19_0 <= 36 || LA19_0 == 50
                                        || LA19_0 == 89 || LA19_0 == 111 || LA19_0 == 149
                                        || LA19_0 == 156) {
                            alt19 = 1;
                        }

                        switch (alt19) {
                        case 1:
                        {
                            this.pushFollow(MmuTreeWalker.FOLLOW_statement_in_sequence1591);
                            // statement() catches its own errors, so one bad statement is reported
                            // there and the loop continues with the next sibling.
                            stmt = this.statement();

                            this.state._fsp--;

                            // A null statement is reported at the statement's first node, taken
                            // from the return scope, because the Stmt alone carries no position.
                            this.checkNotNull(stmt != null ? ((CommonTree)stmt.start)
                                            : null, stmt != null ? stmt.res
                                            : null);
                            // A null statement is still added, so the list length equals the
                            // number of statement nodes walked.
                            stmts.add(stmt != null ? stmt.res
                                            : null);

                        }
                            break;

                        default:
                            break loop19;
                        }
                    }

                    this.match(this.input, 3, null);
                }
                res = stmts;
                this.propagator.popScope();

            }
        } catch (final RecognitionException re) {
            this.reportError(re);
            this.recover(this.input, re);
        }
        return res;
    }

    /**
     * Carries the statement's first tree node in start alongside the built statement, so callers
     * can report errors at a position.
     */
    public static class statement_return extends TreeRuleReturnScope {
        public Stmt res;
    };

    /**
     * Dispatches one statement by its root node.
     */
    public final statement_return statement() throws RecognitionException {
        // retval is returned even after an error. Its res then stays null, while start still
        // points at the statement's root.
        final statement_return retval = new statement_return();
        // Recorded before any node is consumed, so start is the statement's root.
        retval.start = this.input.LT(1);

        Stmt stmt = null;
        try {
            int alt20 = 5;
            // Example: a SEQUENCE child ASSIGN selects alternative 2, and IF selects 3. IF here
            // always becomes an if statement. The expression form is reached only through expr.
            switch (this.input.LA(1)) {
            case DOT:
            case ID:
            case INSTANCE_CALL:
                alt20 = 1;
                break;
            case ASSIGN:
                alt20 = 2;
                break;
            case IF:
                alt20 = 3;
                break;
            case ASSERT:
            case EXCEPTION:
            case MARK:
            case TRACE:
            case FUNCTION_CALL:
                alt20 = 4;
                break;
            case RETURN:
                alt20 = 5;
                break;
            default:
                final NoViableAltException nvae =
                                new NoViableAltException("", 20, 0, this.input);
                throw nvae;
            }
            switch (alt20) {
            case 1:
            {
                this.pushFollow(MmuTreeWalker.FOLLOW_attributeCallStmt_in_statement1624);
                // attributeCallStmt handles all three call shapes, so DOT, ID and INSTANCE_CALL
                // share alternative 1.
                stmt = this.attributeCallStmt();

                this.state._fsp--;

            }
                break;
            case 2:
            {
                this.pushFollow(MmuTreeWalker.FOLLOW_assignmentStmt_in_statement1634);
                stmt = this.assignmentStmt();

                this.state._fsp--;

            }
                break;
            case 3:
            {
                this.pushFollow(MmuTreeWalker.FOLLOW_conditionalStmt_in_statement1644);
                stmt = this.conditionalStmt();

                this.state._fsp--;

            }
                break;
            case 4:
            {
                this.pushFollow(MmuTreeWalker.FOLLOW_functionCallStmt_in_statement1654);
                // TRACE, EXCEPTION, MARK, ASSERT and FUNCTION_CALL share one subrule, which
                // dispatches again on the same root node.
                stmt = this.functionCallStmt();

                this.state._fsp--;

            }
                break;
            case 5:
            {
                this.pushFollow(MmuTreeWalker.FOLLOW_returnStmt_in_statement1664);
                stmt = this.returnStmt();

                this.state._fsp--;

            }
                break;

            }
            // Set only when the chosen subrule returned normally. The catch path leaves res null.
            retval.res = stmt;
        } catch (final RecognitionException re) {
            this.reportError(re);
            this.recover(this.input, re);
        }
        return retval;
    }

    /**
     * Walks an attribute call in one of three forms: a bare ID, DOT(ID ID), or an INSTANCE_CALL
     * subtree.
     */
    public final Stmt attributeCallStmt() throws RecognitionException {
        Stmt res = null;
        try {
            int alt21 = 3;
            switch (this.input.LA(1)) {
            case ID:
                alt21 = 1;
                break;
            case DOT:
                alt21 = 2;
                break;
            case INSTANCE_CALL:
                alt21 = 3;
                break;
            default:
                final NoViableAltException nvae =
                                new NoViableAltException("", 21, 0, this.input);
                throw nvae;
            }
            switch (alt21) {
            case 1:
            {
                // A bare ID is a leaf, so no DOWN or UP is matched after it.
                this.match(this.input, 35, MmuTreeWalker.FOLLOW_ID_in_attributeCallStmt1685);
            }
                break;
            case 2:
            {
                // DOT must have exactly two ID children here. A third child or an expression makes
                // the match of ID or UP throw.
                this.match(this.input, 18, MmuTreeWalker.FOLLOW_DOT_in_attributeCallStmt1694);
                this.match(this.input, 2, null);
                this.match(this.input, 35, MmuTreeWalker.FOLLOW_ID_in_attributeCallStmt1696);
                this.match(this.input, 35, MmuTreeWalker.FOLLOW_ID_in_attributeCallStmt1698);
                this.match(this.input, 3, null);

            }
                break;
            case 3:
            {
                this.pushFollow(MmuTreeWalker.FOLLOW_attributeRef_in_attributeCallStmt1707);
                // Passes false because an attribute called as a statement is not an assignment
                // target.
                this.attributeRef(false);

                this.state._fsp--;

            }
                break;

            }
        } catch (final RecognitionException re) {
            this.reportError(re);
            this.recover(this.input, re);
        }
        return res;
    }

    /**
     * Walks ASSIGN(LOCATION expr). The target is walked before the value, with isLhs set to true.
     */
    public final Stmt assignmentStmt() throws RecognitionException {
        Stmt res = null;
        CommonTree w = null;
        Node lhs = null;
        expr_return rhs = null;

        try {
            {
                w = (CommonTree)this.match(this.input, 7, MmuTreeWalker.FOLLOW_ASSIGN_in_assignmentStmt1732);
                this.match(this.input, 2, null);
                this.pushFollow(MmuTreeWalker.FOLLOW_variable_in_assignmentStmt1736);
                // The target must be a LOCATION subtree, because variable matches LOCATION first.
                // true marks every variable reached through it as written.
                lhs = this.variable(true);

                this.state._fsp--;

                this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_assignmentStmt1741);
                // The value is walked after the target, at depth 0, and may be any expression,
                // including a LOCATION read.
                rhs = this.expr(0);

                this.state._fsp--;

                this.match(this.input, 3, null);
                // w is the ASSIGN node. rhs may be null after recovery.
                res = this.newAssignment(w, lhs, rhs != null ? rhs.res : null);

            }
        } catch (final RecognitionException re) {
            this.reportError(re);
            this.recover(this.input, re);
        }
        return res;
    }

    /**
     * An if statement is the only conditional form.
     */
    public final Stmt conditionalStmt() throws RecognitionException {
        Stmt res = null;
        Stmt s = null;
        try {
            {
                this.pushFollow(MmuTreeWalker.FOLLOW_ifStmt_in_conditionalStmt1780);
                // Returns whatever ifStmt built, including null after ifStmt recovered.
                s = this.ifStmt();

                this.state._fsp--;

                res = s;

            }
        } catch (final RecognitionException re) {
            this.reportError(re);
            this.recover(this.input, re);
        }
        return res;
    }

    /**
     * Walks IF(cond SEQUENCE), then zero or more ELSEIF(cond SEQUENCE) and an optional
     * ELSE(SEQUENCE). All of these are children of the IF node, which closes with a single UP.
     */
    public final Stmt ifStmt() throws RecognitionException {
        Stmt res = null;
        CommonTree wif = null;
        CommonTree welif = null;
        CommonTree welse = null;
        expr_return c = null;

        List<Stmt> s = null;

        expr_return celif = null;

        List<Stmt> selif = null;

        List<Stmt> selse = null;

        try {
            {
                // wif keeps the IF node, which goes to the builder with the first branch.
                wif = (CommonTree)this.match(this.input, 36, MmuTreeWalker.FOLLOW_IF_in_ifStmt1804);
                this.match(this.input, 2, null);
                this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_ifStmt1808);
                // The condition is walked at depth 0 before the invalidation chain starts, so it
                // lies outside the chain.
                c = this.expr(0);

                this.state._fsp--;

                // The invalidation chain starts after the condition is walked and before the first
                // branch body. invalidateAssigned at the end of this rule runs only once every
                // ELSEIF and ELSE body has been walked too.
                this.propagator.newInvalidationChain();
                this.pushFollow(MmuTreeWalker.FOLLOW_sequence_in_ifStmt1815);
                // The first branch body must be a SEQUENCE, and each body gets its own propagator
                // scope.
                s = this.sequence();

                this.state._fsp--;

                // The first branch goes into the builder's constructor, and further branches are
                // added in source order.
                final IfBuilder builder = new IfBuilder(wif, c != null ? c.res : null, s);
                loop22: while(true) {
                    int alt22 = 2;
                    final int LA22_0 = this.input.LA(1);

                    // Example: IF c s ELSEIF c2 s2 ELSEIF c3 s3 ELSE s4 passes this test twice,
                    // then the ELSE test below once.
                    if(LA22_0 == 23) {
                        alt22 = 1;
                    }

                    switch (alt22) {
                    case 1:
                    {
                        welif = (CommonTree)this.match(this.input, 23,
                                                MmuTreeWalker.FOLLOW_ELSEIF_in_ifStmt1838);
                        this.match(this.input, 2, null);
                        this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_ifStmt1842);
                        // Each ELSEIF condition is walked inside the invalidation chain, after the
                        // bodies of the earlier branches.
                        celif = this.expr(0);

                        this.state._fsp--;

                        this.pushFollow(MmuTreeWalker.FOLLOW_sequence_in_ifStmt1847);
                        selif = this.sequence();

                        this.state._fsp--;

                        // This UP closes the ELSEIF subtree only. The IF's own UP comes later.
                        this.match(this.input, 3, null);
                        builder.addElseIf(welif, celif != null ? celif.res : null, selif);

                    }
                        break;

                    default:
                        break loop22;
                    }
                }

                int alt23 = 2;
                final int LA23_0 = this.input.LA(1);

                // ELSE is optional here, unlike in ifExpr. Without it, setElse is never called.
                if(LA23_0 == 22) {
                    alt23 = 1;
                }
                switch (alt23) {
                case 1:
                {
                    welse = (CommonTree)this.match(this.input, 22,
                                                    MmuTreeWalker.FOLLOW_ELSE_in_ifStmt1873);
                    this.match(this.input, 2, null);
                    this.pushFollow(MmuTreeWalker.FOLLOW_sequence_in_ifStmt1877);
                    selse = this.sequence();

                    this.state._fsp--;

                    this.match(this.input, 3, null);
                    builder.setElse(welse, selse);

                }
                    break;

                }

                // Closes the IF node only after the ELSEIF and ELSE children, because they are
                // nested under IF.
                this.match(this.input, 3, null);
                res = builder.build();
                // Runs after build, once all branches have been walked inside the chain.
                this.propagator.invalidateAssigned();

            }
        } catch (final RecognitionException re) {
            this.reportError(re);
            this.recover(this.input, re);
        }
        return res;
    }

    /**
     * Walks the statement forms TRACE(STRING_CONST expr*), EXCEPTION(STRING_CONST),
     * MARK(STRING_CONST), ASSERT(expr), and a plain FUNCTION_CALL subtree.
     */
    public final Stmt functionCallStmt() throws RecognitionException {
        Stmt res = null;
        CommonTree fs = null;
        CommonTree s = null;
        expr_return farg = null;

        expr_return cond = null;

        functionCall_return f = null;

        try {
            // These cases repeat a root test that statement has already made, so only the five
            // roots it forwards can arrive.
            int alt25 = 5;
            switch (this.input.LA(1)) {
            case TRACE:
                alt25 = 1;
                break;
            case EXCEPTION:
                alt25 = 2;
                break;
            case MARK:
                alt25 = 3;
                break;
            case ASSERT:
                alt25 = 4;
                break;
            case FUNCTION_CALL:
                alt25 = 5;
                break;
            default:
                final NoViableAltException nvae =
                                new NoViableAltException("", 25, 0, this.input);
                throw nvae;
            }
            switch (alt25) {
            case 1:
            {
                this.match(this.input, 111, MmuTreeWalker.FOLLOW_TRACE_in_functionCallStmt1915);
                this.match(this.input, 2, null);
                // The first child must be a string constant. The format string node is passed to
                // newTrace unparsed.
                fs = (CommonTree)this.match(this.input, 107,
                                MmuTreeWalker.FOLLOW_STRING_CONST_in_functionCallStmt1919);
                // Trace arguments follow the format string in order, and there may be none.
                final List<Node> fargs = new ArrayList<Node>();
                loop24: while(true) {
                    int alt24 = 2;
                    final int LA24_0 = this.input.LA(1);

                    if(LA24_0 >= 4 && LA24_0 <= 5 || LA24_0 == 8 || LA24_0 == 11 || LA24_0 == 17
                                    || LA24_0 == 21 || LA24_0 == 25 || LA24_0 >= 31
                                    && LA24_0 <= 32 || LA24_0 == 36 || LA24_0 == 42
                                    || LA24_0 >= 45 && LA24_0 <= 46 || LA24_0 == 51
                                    || LA24_0 == 70 || LA24_0 == 72 || LA24_0 >= 75
                                    && LA24_0 <= 77 || LA24_0 == 87 || LA24_0 == 92
                                    || LA24_0 >= 95 && LA24_0 <= 97 || LA24_0 == 110
                                    || LA24_0 >= 117 && LA24_0 <= 118 || LA24_0 == 133
                                    || LA24_0 == 149 || LA24_0 == 168 || LA24_0 == 206
                                    || LA24_0 == 209) {
                        alt24 = 1;
                    }

                    switch (alt24) {
                    case 1:
                    {
                        this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_functionCallStmt1933);
                        farg = this.expr(0);

                        this.state._fsp--;

                        // Each argument is checked at its own start node, so a bad argument is
                        // reported where it appears.
                        this.checkNotNull(farg != null ? ((CommonTree)farg.start) : null, farg != null ? farg.res
                                        : null);
                        // Failed arguments stay in the list as null, so later arguments keep their
                        // positions.
                        fargs.add(farg != null ? farg.res : null);

                    }
                        break;

                    default:
                        break loop24;
                    }
                }

                this.match(this.input, 3, null);
                // newTrace is called after UP, with the arguments in source order.
                res = this.newTrace(fs, fargs);

            }
                break;
            case 2:
            {
                this.match(this.input, 26, MmuTreeWalker.FOLLOW_EXCEPTION_in_functionCallStmt1957);
                this.match(this.input, 2, null);
                s = (CommonTree)this.match(this.input, 107,
                                MmuTreeWalker.FOLLOW_STRING_CONST_in_functionCallStmt1961);
                this.match(this.input, 3, null);
                // EXCEPTION takes exactly one string child, and its node goes to newException as
                // is.
                res = this.newException(s);

            }
                break;
            case 3:
            {
                this.match(this.input, 50, MmuTreeWalker.FOLLOW_MARK_in_functionCallStmt1973);
                this.match(this.input, 2, null);
                s = (CommonTree)this.match(this.input, 107,
                                MmuTreeWalker.FOLLOW_STRING_CONST_in_functionCallStmt1977);
                this.match(this.input, 3, null);
                // MARK has the same one-string shape as EXCEPTION but is built with newMark.
                res = this.newMark(s);

            }
                break;
            case 4:
            {
                this.match(this.input, 6, MmuTreeWalker.FOLLOW_ASSERT_in_functionCallStmt1989);
                this.match(this.input, 2, null);
                this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_functionCallStmt1993);
                // ASSERT takes exactly one expression, walked at depth 0.
                cond = this.expr(0);

                this.state._fsp--;

                this.match(this.input, 3, null);
                // The condition is checked before the assertion is built. Its start node is passed
                // to both calls.
                this.checkNotNull(cond != null ? ((CommonTree)cond.start) : null, cond != null ? cond.res
                                : null);
                res = this.newAssert(cond != null ? ((CommonTree)cond.start) : null, cond != null ? cond.res
                                : null);

            }
                break;
            case 5:
            {
                this.pushFollow(MmuTreeWalker.FOLLOW_functionCall_in_functionCallStmt2005);
                // A call statement starts the argument depth at 0. A call inside an expression
                // enters functionCall at the caller's depth plus one.
                f = this.functionCall(0);

                this.state._fsp--;

                // The call's NodeOperation is wrapped as a statement. It is null if the call
                // failed to walk.
                res = this.newCallStmt(f != null ? f.res : null);

            }
                break;

            }
        } catch (final RecognitionException re) {
            this.reportError(re);
            this.recover(this.input, re);
        }
        return res;
    }

    /**
     * Walks RETURN(expr). The tree shape makes the expression required.
     */
    public final Stmt returnStmt() throws RecognitionException {
        Stmt res = null;
        expr_return v = null;

        try {
            {
                this.match(this.input, 89, MmuTreeWalker.FOLLOW_RETURN_in_returnStmt2030);
                this.match(this.input, 2, null);
                this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_returnStmt2032);
                v = this.expr(0);

                this.state._fsp--;

                this.match(this.input, 3, null);
                // StmtReturn is built directly rather than through an inherited factory, and it
                // receives only the value, not a tree node.
                res = new StmtReturn(v != null ? v.res : null);

            }
        } catch (final RecognitionException re) {
            this.reportError(re);
            this.recover(this.input, re);
        }
        return res;
    }

    /**
     * Carries the call node's position in start alongside the built operation.
     */
    public static class functionCall_return extends TreeRuleReturnScope {
        public NodeOperation res;
    };

    /**
     * Walks FUNCTION_CALL(ID expr*). depth is passed unchanged to every argument.
     */
    public final functionCall_return functionCall(final int depth) throws RecognitionException {
        // start is the FUNCTION_CALL node, which expr uses to place the call expression.
        functionCall_return retval = new functionCall_return();
        retval.start = this.input.LT(1);

        CommonTree id = null;
        List<Node> args = null;

        try {
            {
                this.match(this.input, 149, MmuTreeWalker.FOLLOW_FUNCTION_CALL_in_functionCall2059);
                this.match(this.input, 2, null);
                // The callee's name must be the first child. The arguments follow as siblings, not
                // inside a nested list node.
                id = (CommonTree)this.match(this.input, 35, MmuTreeWalker.FOLLOW_ID_in_functionCall2061);
                this.pushFollow(MmuTreeWalker.FOLLOW_exprList_in_functionCall2063);
                args = this.exprList(depth);

                this.state._fsp--;

                this.match(this.input, 3, null);
                // retval.res stays null if anything above threw, and callers then receive null
                // from it.
                retval.res = this.newCall(id, args);

            }
        } catch (final RecognitionException re) {
            this.reportError(re);
            this.recover(this.input, re);
        }
        return retval;
    }

    /**
     * Reads zero or more expressions until a node that cannot start one, usually UP. The list is
     * created before the try, so even after an error a list is returned, not null.
     */
    public final List<Node> exprList(final int depth) throws RecognitionException {
        List<Node> res = null;
        expr_return v = null;
        res = new ArrayList<Node>();
        try {
            {
                loop26: while(true) {
                    int alt26 = 2;
                    final int LA26_0 = this.input.LA(1);

                    if(LA26_0 >= 4 && LA26_0 <= 5 || LA26_0 == 8 || LA26_0 == 11 || LA26_0 == 17
                                    || LA26_0 == 21 || LA26_0 == 25 || LA26_0 >= 31
                                    && LA26_0 <= 32 || LA26_0 == 36 || LA26_0 == 42
                                    || LA26_0 >= 45 && LA26_0 <= 46 || LA26_0 == 51
                                    || LA26_0 == 70 || LA26_0 == 72 || LA26_0 >= 75
                                    && LA26_0 <= 77 || LA26_0 == 87 || LA26_0 == 92
                                    || LA26_0 >= 95 && LA26_0 <= 97 || LA26_0 == 110
                                    || LA26_0 >= 117 && LA26_0 <= 118 || LA26_0 == 133
                                    || LA26_0 == 149 || LA26_0 == 168 || LA26_0 == 206
                                    || LA26_0 == 209) {
                        alt26 = 1;
                    }

                    switch (alt26) {
                    case 1:
                    {
                        this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_exprList2095);
                        // Every argument gets the same depth, so depth counts how deeply the call
                        // itself is nested, not argument position.
                        v = this.expr(depth);

                        this.state._fsp--;

                        // Nulls from failed arguments are kept, so argument indexes line up with
                        // the children.
                        res.add(v != null ? v.res : null);

                    }
                        break;

                    default:
                        break loop26;
                    }
                }

            }
        } catch (final RecognitionException re) {
            this.reportError(re);
            this.recover(this.input, re);
        }
        return res;
    }

    /**
     * Walks INSTANCE_CALL(INSTANCE(ID expr*) ID?): an instance name with argument expressions,
     * then an optional attribute name. Two DOWN/UP pairs are matched, and the inner pair belongs
     * to INSTANCE.
     */
    public final Node attributeRef(final boolean isLhs) throws RecognitionException {
        Node res = null;
        CommonTree id = null;
        CommonTree attrId = null;
        expr_return e = null;

        final List<Node> exprs = new ArrayList<Node>();

        try {
            {
                // Two nested roots are matched: INSTANCE_CALL, then INSTANCE as its first child.
                this.match(this.input, 156, MmuTreeWalker.FOLLOW_INSTANCE_CALL_in_attributeRef2133);
                this.match(this.input, 2, null);
                this.match(this.input, 155, MmuTreeWalker.FOLLOW_INSTANCE_in_attributeRef2136);
                this.match(this.input, 2, null);
                // The instance name must come right after INSTANCE's DOWN.
                id =
                                (CommonTree)this.match(this.input, 35,
                                                MmuTreeWalker.FOLLOW_ID_in_attributeRef2140);
                loop27: while(true) {
                    int alt27 = 2;
                    final int LA27_0 = this.input.LA(1);

                    if(LA27_0 >= 4 && LA27_0 <= 5 || LA27_0 == 8 || LA27_0 == 11 || LA27_0 == 17
                                    || LA27_0 == 21 || LA27_0 == 25 || LA27_0 >= 31
                                    && LA27_0 <= 32 || LA27_0 == 36 || LA27_0 == 42
                                    || LA27_0 >= 45 && LA27_0 <= 46 || LA27_0 == 51
                                    || LA27_0 == 70 || LA27_0 == 72 || LA27_0 >= 75
                                    && LA27_0 <= 77 || LA27_0 == 87 || LA27_0 == 92
                                    || LA27_0 >= 95 && LA27_0 <= 97 || LA27_0 == 110
                                    || LA27_0 >= 117 && LA27_0 <= 118 || LA27_0 == 133
                                    || LA27_0 == 149 || LA27_0 == 168 || LA27_0 == 206
                                    || LA27_0 == 209) {
                        alt27 = 1;
                    }

                    switch (alt27) {
                    case 1:
                    {
                        this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_attributeRef2145);
                        // Instance arguments are walked at depth 0, wherever the reference
                        // appears.
                        e = this.expr(0);

                        this.state._fsp--;

                        exprs.add(e != null ? e.res : null);

                    }
                        break;

                    default:
                        break loop27;
                    }
                }

                // Closes INSTANCE. The optional attribute ID is a sibling of INSTANCE under
                // INSTANCE_CALL.
                this.match(this.input, 3, null);

                int alt28 = 2;
                final int LA28_0 = this.input.LA(1);

                // An ID after INSTANCE's UP is the attribute name. Nothing else may follow it
                // before the closing UP.
                if(LA28_0 == 35) {
                    alt28 = 1;
                }
                switch (alt28) {
                case 1:
                {
                    attrId = (CommonTree)this.match(this.input, 35,
                                                    MmuTreeWalker.FOLLOW_ID_in_attributeRef2154);
                }
                    break;

                }

                // Closes INSTANCE_CALL. Any further child makes this match throw, and the
                // reference is not built.
                this.match(this.input, 3, null);
                // attrId is null when no attribute name follows the instance.
                res = this.newAttributeRef(id, isLhs, exprs, attrId);

            }
        } catch (final RecognitionException re) {
            this.reportError(re);
            this.recover(this.input, re);
        }
        return res;
    }

    /**
     * start lets callers such as checkNotNull and newCallExpr report at the expression's first
     * node.
     */
    public static class expr_return extends TreeRuleReturnScope {
        public Node res;
    };

    /**
     * Dispatches one expression by its root. depth grows by one on entry to an operator,
     * conditional or call, while atoms keep the depth they are given.
     */
    public final expr_return expr(final int depth) throws RecognitionException {
        expr_return retval = new expr_return();
        // start is recorded before dispatch. For a + b it is the PLUS node, and for a literal it
        // is the literal itself.
        retval.start = this.input.LT(1);

        Node n = null;
        functionCall_return call = null;

        try {
            int alt29 = 5;
            // Example: CARD_CONST selects alternative 1, PLUS 2, UMINUS 3, IF 4 and FUNCTION_CALL
            // 5. ID has no case here, so a bare name must be wrapped in LOCATION or CONST.
            switch (this.input.LA(1)) {
            case BINARY_CONST:
            case CARD_CONST:
            case HEX_CONST:
            case LOCATION:
            case CONST:
                alt29 = 1;
                break;
            case AMPER:
            case AND:
            case DIV:
            case DOUBLE_STAR:
            case EQ:
            case GEQ:
            case LEFT_BROCKET:
            case LEFT_SHIFT:
            case LEQ:
            case MINUS:
            case MUL:
            case NEQ:
            case OR:
            case PLUS:
            case REM:
            case RIGHT_BROCKET:
            case RIGHT_SHIFT:
            case ROTATE_LEFT:
            case ROTATE_RIGHT:
            case UP_ARROW:
            case VERT_BAR:
                alt29 = 2;
                break;
            case NOT:
            case TILDE:
            case UMINUS:
            case UPLUS:
                alt29 = 3;
                break;
            case IF:
                alt29 = 4;
                break;
            case FUNCTION_CALL:
                alt29 = 5;
                break;
            default:
                final NoViableAltException nvae =
                                new NoViableAltException("", 29, 0, this.input);
                throw nvae;
            }
            switch (alt29) {
            case 1:
            {
                this.pushFollow(MmuTreeWalker.FOLLOW_atom_in_expr2199);
                // Atoms are not given the depth, because constant and variable take no depth
                // parameter.
                n = this.atom();

                this.state._fsp--;

            }
                break;
            case 2:
            {
                this.pushFollow(MmuTreeWalker.FOLLOW_binaryExpr_in_expr2209);
                // Example: a + b * c walked with expr(0) calls binaryExpr(1), whose operands are
                // walked with expr(2). The inner multiplication becomes binaryExpr(3), with its
                // operands at expr(4). Each operator level adds two, while atoms keep the depth
                // they are given.
                n = this.binaryExpr(depth + 1);

                this.state._fsp--;

            }
                break;
            case 3:
            {
                this.pushFollow(MmuTreeWalker.FOLLOW_unaryExpr_in_expr2220);
                // Unary operators add one level, like binary ones, and their operand adds another.
                n = this.unaryExpr(depth + 1);

                this.state._fsp--;

            }
                break;
            case 4:
            {
                this.pushFollow(MmuTreeWalker.FOLLOW_ifExpr_in_expr2231);
                // IF in expression position always becomes the conditional expression, and its
                // branches are walked at the increased depth.
                n = this.ifExpr(depth + 1);

                this.state._fsp--;

            }
                break;
            case 5:
            {
                this.pushFollow(MmuTreeWalker.FOLLOW_functionCall_in_expr2240);
                call = this.functionCall(depth + 1);

                this.state._fsp--;

                // The call is wrapped as an expression positioned at its FUNCTION_CALL node.
                n =
                                this.newCallExpr(this.where(call != null ? ((CommonTree)call.start)
                                                : null), call != null ? call.res
                                                : null);

            }
                break;

            }
            // res is set only on the normal path. After an error retval.res stays null, but
            // retval.start remains set.
            retval.res = n;
        } catch (final RecognitionException re) {
            this.reportError(re);
            this.recover(this.input, re);
        }
        return retval;
    }

    /**
     * Walks IF(cond value ELSEIF* ELSE) as an expression and collects (condition, value) pairs in
     * order. ELSE is required and always comes last. Example: if c1 then v1 elif c2 then v2 else
     * v3 gives [(c1, v1), (c2, v2), (true, v3)].
     */
    public final Node ifExpr(final int depth) throws RecognitionException {
        Node res = null;
        CommonTree id = null;
        expr_return ce = null;

        expr_return ve = null;

        elseIfExpr_return eife = null;

        elseExpr_return ele = null;

        final List<Pair<Node, Node>> exprs = new ArrayList<Pair<Node, Node>>();

        try {
            {
                // id keeps the IF node, which newCondExpression receives as the expression's
                // position.
                id = (CommonTree)this.match(this.input, 36, MmuTreeWalker.FOLLOW_IF_in_ifExpr2274);
                this.match(this.input, 2, null);
                this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_ifExpr2278);
                // Conditions and values are walked at the same depth as the IF, not one deeper as
                // operator operands are.
                ce = this.expr(depth);

                this.state._fsp--;

                this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_ifExpr2283);
                ve = this.expr(depth);

                this.state._fsp--;

                // Both parts of the first pair are checked before any ELSEIF is walked, so errors
                // are reported in source order.
                this.checkNotNull(ce != null ? ((CommonTree)ce.start) : null, ce != null ? ce.res : null);
                this.checkNotNull(ve != null ? ((CommonTree)ve.start) : null, ve != null ? ve.res : null);
                exprs.add(new Pair<Node, Node>(ce != null ? ce.res : null,
                                ve != null ? ve.res : null));
                loop30: while(true) {
                    int alt30 = 2;
                    final int LA30_0 = this.input.LA(1);

                    if(LA30_0 == 23) {
                        alt30 = 1;
                    }

                    switch (alt30) {
                    case 1:
                    {
                        this.pushFollow(MmuTreeWalker.FOLLOW_elseIfExpr_in_ifExpr2297);
                        // elseIfExpr gets the same depth as the IF, which keeps every branch at
                        // one level.
                        eife = this.elseIfExpr(depth);

                        this.state._fsp--;

                        this.checkNotNull(eife != null ? ((CommonTree)eife.start)
                                        : null, eife != null ? eife.res : null);
                        // The pair from elseIfExpr is added whole. If elseIfExpr failed, a null
                        // entry takes its place.
                        exprs.add(eife != null ? eife.res : null);

                    }
                        break;

                    default:
                        break loop30;
                    }
                }

                this.pushFollow(MmuTreeWalker.FOLLOW_elseExpr_in_ifExpr2310);
                // elseExpr is called without first checking for ELSE. A missing ELSE makes
                // elseExpr report a mismatch and return a null pair.
                ele = this.elseExpr(depth);

                this.state._fsp--;

                this.checkNotNull(ele != null ? ((CommonTree)ele.start) : null, ele != null ? ele.res
                                : null);
                // Added last, so the else value is reached only after every earlier condition.
                exprs.add(ele != null ? ele.res : null);
                // The expression is built before the closing UP of IF is matched.
                res = this.newCondExpression(id, exprs);

                // This UP closes IF after all branches. An extra child after ELSE fails here,
                // after the expression was already built.
                this.match(this.input, 3, null);

            }
        } catch (final RecognitionException re) {
            this.reportError(re);
            this.recover(this.input, re);
        }
        return res;
    }

    public static class elseIfExpr_return extends TreeRuleReturnScope {
        public Pair<Node, Node> res;
    };

    /**
     * Walks ELSEIF(cond value) into one (condition, value) pair, checking both parts for null
     * first.
     */
    public final elseIfExpr_return elseIfExpr(final int depth) throws RecognitionException {
        elseIfExpr_return retval = new elseIfExpr_return();
        // start is the ELSEIF node, which ifExpr reads when it checks the pair for null.
        retval.start = this.input.LT(1);

        expr_return ce = null;

        expr_return ve = null;

        try {
            {
                this.match(this.input, 23, MmuTreeWalker.FOLLOW_ELSEIF_in_elseIfExpr2338);
                this.match(this.input, 2, null);
                this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_elseIfExpr2342);
                // The condition comes first and the value second, both at the IF's depth.
                ce = this.expr(depth);

                this.state._fsp--;

                this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_elseIfExpr2347);
                ve = this.expr(depth);

                this.state._fsp--;

                // Both expressions are checked only after UP has matched.
                this.match(this.input, 3, null);
                this.checkNotNull(ce != null ? ((CommonTree)ce.start) : null, ce != null ? ce.res
                                : null);
                this.checkNotNull(ve != null ? ((CommonTree)ve.start) : null, ve != null ? ve.res
                                : null);
                // Either side of the pair may be null after recovery, but the pair itself is
                // created whenever this line is reached.
                retval.res = new Pair<Node, Node>(ce != null ? ce.res : null,
                                ve != null ? ve.res : null);

            }
        } catch (final RecognitionException re) {
            this.reportError(re);
            this.recover(this.input, re);
        }
        return retval;
    }

    public static class elseExpr_return extends TreeRuleReturnScope {
        public Pair<Node, Node> res;
    };

    /**
     * Walks ELSE(value) into a pair whose condition is the constant true.
     */
    public final elseExpr_return elseExpr(final int depth) throws RecognitionException {
        elseExpr_return retval = new elseExpr_return();
        retval.start = this.input.LT(1);

        expr_return ve = null;

        try {
            {
                this.match(this.input, 22, MmuTreeWalker.FOLLOW_ELSE_in_elseExpr2375);
                this.match(this.input, 2, null);
                this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_elseExpr2379);
                // The single child is the else value, at the IF's depth.
                ve = this.expr(depth);

                this.state._fsp--;

                this.match(this.input, 3, null);
                this.checkNotNull(ve != null ? ((CommonTree)ve.start) : null, ve != null ? ve.res
                                : null);
                // The else branch is stored with the constant true as its condition, so ifExpr can
                // treat it like any other (condition, value) pair. It always sits last in that
                // list.
                retval.res =
                                new Pair<Node, Node>(NodeValue.newBoolean(true), ve != null ? ve.res
                                                : null);

            }
        } catch (final RecognitionException re) {
            this.reportError(re);
            this.recover(this.input, re);
        }
        return retval;
    }

    /**
     * Walks one binary operator node with exactly two operand expressions. The operator node is
     * kept in op and decides the operation in newExpression. The cases differ only in the token
     * they match.
     */
    public final Node binaryExpr(final int depth) throws RecognitionException {
        Node res = null;
        CommonTree op = null;
        expr_return e1 = null;

        expr_return e2 = null;

        try {
            // The initial 21 is overwritten on every path, because an unmatched root throws before
            // the second switch.
            int alt31 = 21;
            // Example: PLUS (77) selects alternative 16, and DOUBLE_STAR (21) selects 21.
            // Alternatives follow the grammar's operator order, not token numbers.
            switch (this.input.LA(1)) {
            case OR:
                alt31 = 1;
                break;
            case AND:
                alt31 = 2;
                break;
            case VERT_BAR:
                alt31 = 3;
                break;
            case UP_ARROW:
                alt31 = 4;
                break;
            case AMPER:
                alt31 = 5;
                break;
            case EQ:
                alt31 = 6;
                break;
            case NEQ:
                alt31 = 7;
                break;
            case LEQ:
                alt31 = 8;
                break;
            case GEQ:
                alt31 = 9;
                break;
            case LEFT_BROCKET:
                alt31 = 10;
                break;
            case RIGHT_BROCKET:
                alt31 = 11;
                break;
            case LEFT_SHIFT:
                alt31 = 12;
                break;
            case RIGHT_SHIFT:
                alt31 = 13;
                break;
            case ROTATE_LEFT:
                alt31 = 14;
                break;
            case ROTATE_RIGHT:
                alt31 = 15;
                break;
            case PLUS:
                alt31 = 16;
                break;
            case MINUS:
                alt31 = 17;
                break;
            case MUL:
                alt31 = 18;
                break;
            case DIV:
                alt31 = 19;
                break;
            case REM:
                alt31 = 20;
                break;
            case DOUBLE_STAR:
                alt31 = 21;
                break;
            default:
                final NoViableAltException nvae =
                                new NoViableAltException("", 31, 0, this.input);
                throw nvae;
            }
            switch (alt31) {
            case 1:
            {
                // op keeps the matched node itself, so newExpression sees both its type and its
                // position.
                op = (CommonTree)this.match(this.input, 76, MmuTreeWalker.FOLLOW_OR_in_binaryExpr2414);
                this.match(this.input, 2, null);
                this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_binaryExpr2429);
                // The first child is the left operand. depth + 1 marks it as one level below this
                // operator.
                e1 = this.expr(depth + 1);

                this.state._fsp--;

                this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_binaryExpr2434);
                // The second operand is walked even when the first failed, because expr recovers
                // internally and returns normally.
                e2 = this.expr(depth + 1);

                this.state._fsp--;

                // Exactly two children are allowed. A third operand makes this UP match throw.
                this.match(this.input, 3, null);

            }
                break;
            case 2:
            {
                op = (CommonTree)this.match(this.input, 5, MmuTreeWalker.FOLLOW_AND_in_binaryExpr2447);
                this.match(this.input, 2, null);
                this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_binaryExpr2461);
                e1 = this.expr(depth + 1);

                this.state._fsp--;

                this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_binaryExpr2466);
                e2 = this.expr(depth + 1);

                this.state._fsp--;

                this.match(this.input, 3, null);

            }
                break;
            case 3:
            {
                op = (CommonTree)this.match(this.input, 118,
                                MmuTreeWalker.FOLLOW_VERT_BAR_in_binaryExpr2479);
                this.match(this.input, 2, null);
                this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_binaryExpr2488);
                e1 = this.expr(depth + 1);

                this.state._fsp--;

                this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_binaryExpr2493);
                e2 = this.expr(depth + 1);

                this.state._fsp--;

                this.match(this.input, 3, null);

            }
                break;
            case 4:
            {
                op = (CommonTree)this.match(this.input, 117,
                                MmuTreeWalker.FOLLOW_UP_ARROW_in_binaryExpr2506);
                this.match(this.input, 2, null);
                this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_binaryExpr2515);
                e1 = this.expr(depth + 1);

                this.state._fsp--;

                this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_binaryExpr2520);
                e2 = this.expr(depth + 1);

                this.state._fsp--;

                this.match(this.input, 3, null);

            }
                break;
            case 5:
            {
                op = (CommonTree)this.match(this.input, 4, MmuTreeWalker.FOLLOW_AMPER_in_binaryExpr2533);
                this.match(this.input, 2, null);
                this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_binaryExpr2545);
                e1 = this.expr(depth + 1);

                this.state._fsp--;

                this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_binaryExpr2550);
                e2 = this.expr(depth + 1);

                this.state._fsp--;

                this.match(this.input, 3, null);

            }
                break;
            case 6:
            {
                op = (CommonTree)this.match(this.input, 25, MmuTreeWalker.FOLLOW_EQ_in_binaryExpr2563);
                this.match(this.input, 2, null);
                // Comparison roots take operands in the same order as arithmetic ones, so e1 is
                // always the left-hand child.
                this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_binaryExpr2578);
                e1 = this.expr(depth + 1);

                this.state._fsp--;

                this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_binaryExpr2583);
                e2 = this.expr(depth + 1);

                this.state._fsp--;

                this.match(this.input, 3, null);

            }
                break;
            case 7:
            {
                op = (CommonTree)this.match(this.input, 72, MmuTreeWalker.FOLLOW_NEQ_in_binaryExpr2596);
                this.match(this.input, 2, null);
                this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_binaryExpr2610);
                e1 = this.expr(depth + 1);

                this.state._fsp--;

                this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_binaryExpr2615);
                e2 = this.expr(depth + 1);

                this.state._fsp--;

                this.match(this.input, 3, null);

            }
                break;
            case 8:
            {
                op = (CommonTree)this.match(this.input, 46, MmuTreeWalker.FOLLOW_LEQ_in_binaryExpr2628);
                this.match(this.input, 2, null);
                this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_binaryExpr2642);
                e1 = this.expr(depth + 1);

                this.state._fsp--;

                this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_binaryExpr2647);
                e2 = this.expr(depth + 1);

                this.state._fsp--;

                this.match(this.input, 3, null);

            }
                break;
            case 9:
            {
                op = (CommonTree)this.match(this.input, 31, MmuTreeWalker.FOLLOW_GEQ_in_binaryExpr2660);
                this.match(this.input, 2, null);
                this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_binaryExpr2674);
                e1 = this.expr(depth + 1);

                this.state._fsp--;

                this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_binaryExpr2679);
                e2 = this.expr(depth + 1);

                this.state._fsp--;

                this.match(this.input, 3, null);

            }
                break;
            case 10:
            {
                op = (CommonTree)this.match(this.input, 42,
                                MmuTreeWalker.FOLLOW_LEFT_BROCKET_in_binaryExpr2692);
                this.match(this.input, 2, null);
                this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_binaryExpr2697);
                e1 = this.expr(depth + 1);

                this.state._fsp--;

                this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_binaryExpr2702);
                e2 = this.expr(depth + 1);

                this.state._fsp--;

                this.match(this.input, 3, null);

            }
                break;
            case 11:
            {
                op = (CommonTree)this.match(this.input, 92,
                                MmuTreeWalker.FOLLOW_RIGHT_BROCKET_in_binaryExpr2715);
                this.match(this.input, 2, null);
                this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_binaryExpr2719);
                e1 = this.expr(depth + 1);

                this.state._fsp--;

                this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_binaryExpr2724);
                e2 = this.expr(depth + 1);

                this.state._fsp--;

                this.match(this.input, 3, null);

            }
                break;
            case 12:
            {
                op = (CommonTree)this.match(this.input, 45,
                                MmuTreeWalker.FOLLOW_LEFT_SHIFT_in_binaryExpr2737);
                this.match(this.input, 2, null);
                this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_binaryExpr2744);
                // For shift roots, as for every other case, e2 is the second child, whatever it
                // means to the operator.
                e1 = this.expr(depth + 1);

                this.state._fsp--;

                this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_binaryExpr2749);
                e2 = this.expr(depth + 1);

                this.state._fsp--;

                this.match(this.input, 3, null);

            }
                break;
            case 13:
            {
                op = (CommonTree)this.match(this.input, 95,
                                MmuTreeWalker.FOLLOW_RIGHT_SHIFT_in_binaryExpr2762);
                this.match(this.input, 2, null);
                this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_binaryExpr2768);
                e1 = this.expr(depth + 1);

                this.state._fsp--;

                this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_binaryExpr2773);
                e2 = this.expr(depth + 1);

                this.state._fsp--;

                this.match(this.input, 3, null);

            }
                break;
            case 14:
            {
                op = (CommonTree)this.match(this.input, 96,
                                MmuTreeWalker.FOLLOW_ROTATE_LEFT_in_binaryExpr2786);
                this.match(this.input, 2, null);
                this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_binaryExpr2792);
                e1 = this.expr(depth + 1);

                this.state._fsp--;

                this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_binaryExpr2797);
                e2 = this.expr(depth + 1);

                this.state._fsp--;

                this.match(this.input, 3, null);

            }
                break;
            case 15:
            {
                op = (CommonTree)this.match(this.input, 97,
                                MmuTreeWalker.FOLLOW_ROTATE_RIGHT_in_binaryExpr2810);
                this.match(this.input, 2, null);
                this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_binaryExpr2815);
                e1 = this.expr(depth + 1);

                this.state._fsp--;

                this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_binaryExpr2820);
                e2 = this.expr(depth + 1);

                this.state._fsp--;

                this.match(this.input, 3, null);

            }
                break;
            case 16:
            {
                op = (CommonTree)this.match(this.input, 77, MmuTreeWalker.FOLLOW_PLUS_in_binaryExpr2833);
                this.match(this.input, 2, null);
                this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_binaryExpr2846);
                // Example: with depth 1 here, both operands of this PLUS are walked by expr(2),
                // and an operator among them enters binaryExpr at depth 3.
                e1 = this.expr(depth + 1);

                this.state._fsp--;

                this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_binaryExpr2851);
                e2 = this.expr(depth + 1);

                this.state._fsp--;

                this.match(this.input, 3, null);

            }
                break;
            case 17:
            {
                op = (CommonTree)this.match(this.input, 51, MmuTreeWalker.FOLLOW_MINUS_in_binaryExpr2864);
                this.match(this.input, 2, null);
                this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_binaryExpr2876);
                e1 = this.expr(depth + 1);

                this.state._fsp--;

                this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_binaryExpr2881);
                e2 = this.expr(depth + 1);

                this.state._fsp--;

                this.match(this.input, 3, null);

            }
                break;
            case 18:
            {
                op = (CommonTree)this.match(this.input, 70, MmuTreeWalker.FOLLOW_MUL_in_binaryExpr2894);
                this.match(this.input, 2, null);
                this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_binaryExpr2908);
                e1 = this.expr(depth + 1);

                this.state._fsp--;

                this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_binaryExpr2913);
                e2 = this.expr(depth + 1);

                this.state._fsp--;

                this.match(this.input, 3, null);

            }
                break;
            case 19:
            {
                op = (CommonTree)this.match(this.input, 17, MmuTreeWalker.FOLLOW_DIV_in_binaryExpr2926);
                this.match(this.input, 2, null);
                this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_binaryExpr2940);
                e1 = this.expr(depth + 1);

                this.state._fsp--;

                this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_binaryExpr2945);
                e2 = this.expr(depth + 1);

                this.state._fsp--;

                this.match(this.input, 3, null);

            }
                break;
            case 20:
            {
                op = (CommonTree)this.match(this.input, 87, MmuTreeWalker.FOLLOW_REM_in_binaryExpr2958);
                this.match(this.input, 2, null);
                this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_binaryExpr2972);
                e1 = this.expr(depth + 1);

                this.state._fsp--;

                this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_binaryExpr2977);
                e2 = this.expr(depth + 1);

                this.state._fsp--;

                this.match(this.input, 3, null);

            }
                break;
            case 21:
            {
                op = (CommonTree)this.match(this.input, 21,
                                MmuTreeWalker.FOLLOW_DOUBLE_STAR_in_binaryExpr2990);
                this.match(this.input, 2, null);
                this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_binaryExpr2996);
                // As in every case, e1 is the first child and e2 the second, so swapping children
                // in the tree swaps the operands passed on.
                e1 = this.expr(depth + 1);

                this.state._fsp--;

                this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_binaryExpr3001);
                e2 = this.expr(depth + 1);

                this.state._fsp--;

                this.match(this.input, 3, null);

            }
                break;

            }
            // Runs once, after whichever case matched. Operands are walked in child order, so e1
            // is always the first child.
            res =
                            this.newExpression(op, e1 != null ? e1.res : null, e2 != null ? e2.res
                                            : null);
        } catch (final RecognitionException re) {
            // A mismatch in any case lands here. res stays null, and newExpression is not called
            // for that node.
            this.reportError(re);
            this.recover(this.input, re);
        }
        return res;
    }

    /**
     * Walks UPLUS, UMINUS, TILDE or NOT with a single operand; op carries the operator.
     */
    public final Node unaryExpr(final int depth) throws RecognitionException {
        Node res = null;
        CommonTree op = null;
        expr_return e = null;

        try {
            int alt32 = 4;
            // Alternatives: UPLUS 1, UMINUS 2, TILDE 3, NOT 4.
            switch (this.input.LA(1)) {
            case UPLUS:
                alt32 = 1;
                break;
            case UMINUS:
                alt32 = 2;
                break;
            case TILDE:
                alt32 = 3;
                break;
            case NOT:
                alt32 = 4;
                break;
            default:
                final NoViableAltException nvae =
                                new NoViableAltException("", 32, 0, this.input);
                throw nvae;
            }
            switch (alt32) {
            case 1:
            {
                op = (CommonTree)this.match(this.input, 209, MmuTreeWalker.FOLLOW_UPLUS_in_unaryExpr3034);
                this.match(this.input, 2, null);
                this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_unaryExpr3039);
                // The single operand is one level deeper than this operator.
                e = this.expr(depth + 1);

                this.state._fsp--;

                // Exactly one child is allowed. A second operand makes this UP match throw.
                this.match(this.input, 3, null);

            }
                break;
            case 2:
            {
                op = (CommonTree)this.match(this.input, 206, MmuTreeWalker.FOLLOW_UMINUS_in_unaryExpr3052);
                this.match(this.input, 2, null);
                this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_unaryExpr3056);
                e = this.expr(depth + 1);

                this.state._fsp--;

                this.match(this.input, 3, null);

            }
                break;
            case 3:
            {
                op = (CommonTree)this.match(this.input, 110, MmuTreeWalker.FOLLOW_TILDE_in_unaryExpr3069);
                this.match(this.input, 2, null);
                this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_unaryExpr3074);
                e = this.expr(depth + 1);

                this.state._fsp--;

                this.match(this.input, 3, null);

            }
                break;
            case 4:
            {
                op = (CommonTree)this.match(this.input, 75, MmuTreeWalker.FOLLOW_NOT_in_unaryExpr3087);
                this.match(this.input, 2, null);
                this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_unaryExpr3094);
                e = this.expr(depth + 1);

                this.state._fsp--;

                this.match(this.input, 3, null);

            }
                break;

            }
            // The two-argument newExpression is used here, with the operator node and one operand.
            res = this.newExpression(op, e != null ? e.res : null);
        } catch (final RecognitionException re) {
            this.reportError(re);
            this.recover(this.input, re);
        }
        return res;
    }

    /**
     * A literal or named constant goes to constant(). A LOCATION goes to variable() as a read,
     * never as an assignment target.
     */
    public final Node atom() throws RecognitionException {
        Node res = null;
        Node n = null;
        try {
            int alt33 = 2;
            final int LA33_0 = this.input.LA(1);

            // Unlike most tests in this class, this one uses the named constants. The values are
            // the same 8, 11, 32 and 133 used elsewhere.
            if(LA33_0 == BINARY_CONST || LA33_0 == CARD_CONST || LA33_0 == HEX_CONST
                            || LA33_0 == CONST) {
                alt33 = 1;
            } else if(LA33_0 == LOCATION) {
                alt33 = 2;
            } else {
                final NoViableAltException nvae =
                                new NoViableAltException("", 33, 0, this.input);
                throw nvae;
            }
            switch (alt33) {
            case 1:
            {
                this.pushFollow(MmuTreeWalker.FOLLOW_constant_in_atom3124);
                n = this.constant();

                this.state._fsp--;

            }
                break;
            case 2:
            {
                this.pushFollow(MmuTreeWalker.FOLLOW_variable_in_atom3134);
                n = this.variable(false);

                this.state._fsp--;

            }
                break;

            }
            res = n;
        } catch (final RecognitionException re) {
            this.reportError(re);
            this.recover(this.input, re);
        }
        return res;
    }

    /**
     * Turns a literal into an integer value using the radix of its token type: CARD_CONST is base
     * 10, BINARY_CONST base 2 and HEX_CONST base 16. CONST(ID) is resolved by name through
     * getConstant.
     */
    public final Node constant() throws RecognitionException {
        Node res = null;
        CommonTree t = null;
        try {
            int alt34 = 4;
            switch (this.input.LA(1)) {
            case CARD_CONST:
                alt34 = 1;
                break;
            case BINARY_CONST:
                alt34 = 2;
                break;
            case HEX_CONST:
                alt34 = 3;
                break;
            case CONST:
                alt34 = 4;
                break;
            default:
                final NoViableAltException nvae =
                                new NoViableAltException("", 34, 0, this.input);
                throw nvae;
            }
            switch (alt34) {
            case 1:
            {
                t = (CommonTree)this.match(this.input, 11,
                                MmuTreeWalker.FOLLOW_CARD_CONST_in_constant3162);
                // Example: a CARD_CONST whose text is 42 gives newInteger("42", 10). The node text
                // is passed without changes.
                res = NodeValue.newInteger(t != null ? t.getText() : null, 10);

            }
                break;
            case 2:
            {
                t = (CommonTree)this.match(this.input, BINARY_CONST,
                                MmuTreeWalker.FOLLOW_BINARY_CONST_in_constant3176);
                res = NodeValue.newInteger(t != null ? t.getText() : null, 2);

            }
                break;
            case 3:
            {
                t = (CommonTree)this.match(this.input, HEX_CONST,
                                MmuTreeWalker.FOLLOW_HEX_CONST_in_constant3188);
                res = NodeValue.newInteger(t != null ? t.getText() : null, 16);

            }
                break;
            case 4:
            {
                // CONST is the only constant with children: DOWN, one ID and UP.
                this.match(this.input, 133, MmuTreeWalker.FOLLOW_CONST_in_constant3202);
                this.match(this.input, 2, null);
                t = (CommonTree)this.match(this.input, ID, MmuTreeWalker.FOLLOW_ID_in_constant3206);
                this.match(this.input, 3, null);
                res = this.getConstant(t);

            }
                break;

            }
        } catch (final RecognitionException re) {
            this.reportError(re);
            this.recover(this.input, re);
        }
        return res;
    }

    /**
     * Walks LOCATION(concat). isLhs is passed down, so every part of a concatenation is told
     * whether it is being assigned.
     */
    public final Node variable(final boolean isLhs) throws RecognitionException {
        Node res = null;
        Node v = null;
        try {
            {
                // LOCATION has exactly one child: either a DOUBLE_COLON chain or a single bitfield
                // or atom.
                this.match(this.input, 168, MmuTreeWalker.FOLLOW_LOCATION_in_variable3238);
                this.match(this.input, 2, null);
                this.pushFollow(MmuTreeWalker.FOLLOW_variableConcat_in_variable3242);
                // The chain starts at depth 0 in every LOCATION, whatever the depth of the
                // enclosing expression.
                v = this.variableConcat(isLhs, 0);

                this.state._fsp--;

                // This UP closes LOCATION. A second child fails here.
                this.match(this.input, 3, null);
                res = v;

            }
        } catch (final RecognitionException re) {
            this.reportError(re);
            this.recover(this.input, re);
        }
        return res;
    }

    /**
     * Walks a chain of DOUBLE_COLON nodes. Each node's left child is one bitfield and its right
     * child is the rest of the chain. So a::b::c is built as newConcat(a, newConcat(b, c)),
     * nesting to the right. A chain with no DOUBLE_COLON returns the single bitfield itself, not a
     * one-element concat.
     */
    public final Node variableConcat(final boolean isLhs, final int depth)
                    throws RecognitionException {
        Node res = null;
        variableBitfield_return l = null;

        Node r = null;
        variableBitfield_return vb = null;

        try {
            int alt35 = 2;
            final int LA35_0 = this.input.LA(1);

            // The start set of variableBitfield is DOT, ID, INSTANCE_CALL, LOCATION_BITFIELD and
            // LOCATION_INDEX. The range test covers the last two, 169 and 170.
            if(LA35_0 == DOUBLE_COLON) {
                alt35 = 1;
            } else if(LA35_0 == DOT || LA35_0 == ID || LA35_0 == INSTANCE_CALL
                            || LA35_0 >= LOCATION_BITFIELD && LA35_0 <= LOCATION_INDEX) {
                alt35 = 2;
            } else {
                final NoViableAltException nvae =
                                new NoViableAltException("", 35, 0, this.input);
                throw nvae;
            }
            // Example: a::b::c is DOUBLE_COLON(a DOUBLE_COLON(b c)). The outer call at depth 0
            // takes alternative 1, the inner call at depth 1 also takes 1, and c at depth 2 takes
            // alternative 2.
            switch (alt35) {
            case 1:
            {
                this.match(this.input, 19, MmuTreeWalker.FOLLOW_DOUBLE_COLON_in_variableConcat3270);
                this.match(this.input, 2, null);
                this.pushFollow(MmuTreeWalker.FOLLOW_variableBitfield_in_variableConcat3274);
                // The left child is a single bitfield, never another chain. Chains nest only
                // through the right child.
                l = this.variableBitfield(isLhs);

                this.state._fsp--;

                this.pushFollow(MmuTreeWalker.FOLLOW_variableConcat_in_variableConcat3279);
                // depth rises by one per link of the chain. The bitfields themselves are not given
                // it.
                r = this.variableConcat(isLhs, depth + 1);

                this.state._fsp--;

                this.match(this.input, 3, null);
                // newConcat gets the left part's start node for position, then the left value,
                // then the rest of the chain.
                res =
                                this.newConcat(
                                                l != null ? ((CommonTree)l.start) : null,
                                                l != null ? l.res : null, r);

            }
                break;
            case 2:
            {
                this.pushFollow(MmuTreeWalker.FOLLOW_variableBitfield_in_variableConcat3299);
                vb = this.variableBitfield(isLhs);

                this.state._fsp--;

                // A single bitfield is returned unwrapped, so a LOCATION without DOUBLE_COLON
                // yields the bitfield's own node.
                res = vb != null ? vb.res : null;

            }
                break;

            }
        } catch (final RecognitionException re) {
            this.reportError(re);
            this.recover(this.input, re);
        }
        return res;
    }

    public static class variableBitfield_return extends TreeRuleReturnScope {
        public Node res;
    };

    /**
     * Walks LOCATION_BITFIELD(atom from to?) or a bare atom. For a bitfield the second bound is
     * optional, and newBitfield receives null for it when it is absent. Both bounds are walked at
     * depth 0.
     */
    public final variableBitfield_return variableBitfield(final boolean isLhs)
                    throws RecognitionException {
        variableBitfield_return retval = new variableBitfield_return();
        // start is the LOCATION_BITFIELD node or, for a bare atom, the atom's root.
        retval.start = this.input.LT(1);

        variableAtom_return va = null;

        expr_return from = null;

        expr_return to = null;

        try {
            int alt37 = 2;
            final int LA37_0 = this.input.LA(1);

            // LOCATION_BITFIELD is tested first and is not in variableAtom's start set, so a
            // bitfield cannot be the base of another bitfield.
            if(LA37_0 == LOCATION_BITFIELD) {
                alt37 = 1;
            } else if(LA37_0 == DOT || LA37_0 == ID || LA37_0 == INSTANCE_CALL
                            || LA37_0 == LOCATION_INDEX) {
                alt37 = 2;
            } else {
                final NoViableAltException nvae =
                                new NoViableAltException("", 37, 0, this.input);
                throw nvae;
            }
            switch (alt37) {
            case 1:
            {
                this.match(this.input, 169, MmuTreeWalker.FOLLOW_LOCATION_BITFIELD_in_variableBitfield3326);
                this.match(this.input, 2, null);
                this.pushFollow(MmuTreeWalker.FOLLOW_variableAtom_in_variableBitfield3330);
                // The base must be a variable atom: an ID, DOT, LOCATION_INDEX or INSTANCE_CALL.
                va = this.variableAtom(isLhs);

                this.state._fsp--;

                this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_variableBitfield3335);
                // from is required, and to is walked only when another expression follows.
                from = this.expr(0);

                this.state._fsp--;

                int alt36 = 2;
                final int LA36_0 = this.input.LA(1);

                // Example: LOCATION_BITFIELD(ID CARD_CONST CARD_CONST) takes this branch and fills
                // to. LOCATION_BITFIELD(ID CARD_CONST) finds UP (3) here and leaves to null.
                if(LA36_0 >= 4 && LA36_0 <= 5 || LA36_0 == 8 || LA36_0 == 11 || LA36_0 == 17
                                || LA36_0 == 21 || LA36_0 == 25 || LA36_0 >= 31
                                && LA36_0 <= 32 || LA36_0 == 36 || LA36_0 == 42
                                || LA36_0 >= 45 && LA36_0 <= 46 || LA36_0 == 51
                                || LA36_0 == 70 || LA36_0 == 72 || LA36_0 >= 75
                                && LA36_0 <= 77 || LA36_0 == 87 || LA36_0 == 92
                                || LA36_0 >= 95 && LA36_0 <= 97 || LA36_0 == 110
                                || LA36_0 >= 117 && LA36_0 <= 118 || LA36_0 == 133
                                || LA36_0 == 149 || LA36_0 == 168 || LA36_0 == 206
                                || LA36_0 == 209) {
                    alt36 = 1;
                }
                switch (alt36) {
                case 1:
                {
                    this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_variableBitfield3340);
                    to = this.expr(0);

                    this.state._fsp--;

                }
                    break;

                }

                this.match(this.input, 3, null);
                // va.start is the atom's own root, so newBitfield receives the base variable's
                // node rather than LOCATION_BITFIELD.
                retval.res =
                                this.newBitfield(va != null ? ((CommonTree)va.start) : null,
                                                va != null ? va.res : null,
                                                from != null ? from.res : null, to != null ? to.res
                                                                : null);

            }
                break;
            case 2:
            {
                this.pushFollow(MmuTreeWalker.FOLLOW_variableAtom_in_variableBitfield3361);
                va = this.variableAtom(isLhs);

                this.state._fsp--;

                // A bare atom passes through without a bitfield wrapper.
                retval.res = va != null ? va.res : null;

            }
                break;

            }
        } catch (final RecognitionException re) {
            this.reportError(re);
            this.recover(this.input, re);
        }
        return retval;
    }

    public static class variableAtom_return extends TreeRuleReturnScope {
        public Node res;
    };

    /**
     * The four variable forms: a plain ID, DOT(ID idList) for an attribute of an object,
     * LOCATION_INDEX(ID expr) for an indexed element, and an INSTANCE_CALL attribute reference.
     */
    public final variableAtom_return variableAtom(final boolean isLhs) throws RecognitionException {
        variableAtom_return retval = new variableAtom_return();
        retval.start = this.input.LT(1);

        CommonTree varId = null;
        CommonTree objId = null;
        List<CommonTree> chain = null;
        expr_return index = null;

        Node atr = null;

        try {
            int alt38 = 4;
            // Alternatives: ID 1, DOT 2, LOCATION_INDEX 3, INSTANCE_CALL 4. variableConcat's start
            // test lists these same types plus LOCATION_BITFIELD.
            switch (this.input.LA(1)) {
            case ID:
                alt38 = 1;
                break;
            case DOT:
                alt38 = 2;
                break;
            case LOCATION_INDEX:
                alt38 = 3;
                break;
            case INSTANCE_CALL:
                alt38 = 4;
                break;
            default:
                final NoViableAltException nvae =
                                new NoViableAltException("", 38, 0, this.input);
                throw nvae;
            }
            switch (alt38) {
            case 1:
            {
                varId = (CommonTree)this.match(this.input, 35,
                                MmuTreeWalker.FOLLOW_ID_in_variableAtom3389);
                // isLhs goes to newVariable together with the name node.
                retval.res = this.newVariable(isLhs, varId);

            }
                break;
            case 2:
            {
                // Here DOT takes a name and then an idList of one or more IDs. The statement form
                // in attributeCallStmt takes exactly one.
                this.match(this.input, 18, MmuTreeWalker.FOLLOW_DOT_in_variableAtom3400);
                this.match(this.input, 2, null);
                objId = (CommonTree)this.match(this.input, 35,
                                MmuTreeWalker.FOLLOW_ID_in_variableAtom3404);
                this.pushFollow(MmuTreeWalker.FOLLOW_idList_in_variableAtom3408);
                chain = this.idList();

                this.state._fsp--;

                this.match(this.input, 3, null);
                // newAttributeCall is not given isLhs, unlike the other three forms.
                retval.res = this.newAttributeCall(objId, chain);

            }
                break;
            case 3:
            {
                this.match(this.input, 170, MmuTreeWalker.FOLLOW_LOCATION_INDEX_in_variableAtom3420);
                this.match(this.input, 2, null);
                varId = (CommonTree)this.match(this.input, 35,
                                MmuTreeWalker.FOLLOW_ID_in_variableAtom3424);
                this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_variableAtom3428);
                index = this.expr(0);

                this.state._fsp--;

                this.match(this.input, 3, null);
                // The index is walked at depth 0 and is null if it failed.
                retval.res = this.newIndexedVariable(varId, index != null ? index.res : null);

            }
                break;
            case 4:
            {
                this.pushFollow(MmuTreeWalker.FOLLOW_attributeRef_in_variableAtom3442);
                // isLhs is passed through, so an instance attribute can be an assignment target as
                // well as a read.
                atr = this.attributeRef(isLhs);

                this.state._fsp--;

                retval.res = atr;

            }
                break;

            }
        } catch (final RecognitionException re) {
            this.reportError(re);
            this.recover(this.input, re);
        }
        return retval;
    }

    /**
     * Collects one or more IDs in order; none at all raises EarlyExitException. Returns null after
     * a recovered error.
     */
    public final List<CommonTree> idList() throws RecognitionException {
        List<CommonTree> res = null;
        CommonTree name = null;

        // list is created on each call, so every caller gets its own list.
        final List<CommonTree> list = new ArrayList<CommonTree>();
        try {
            {
                int cnt39 = 0;
                loop39: while(true) {
                    int alt39 = 2;
                    final int LA39_0 = this.input.LA(1);

                    if(LA39_0 == ID) {
                        alt39 = 1;
                    }

                    switch (alt39) {
                    case 1:
                    {
                        name =
                                        (CommonTree)this.match(this.input, ID,
                                                        MmuTreeWalker.FOLLOW_ID_in_idList3479);
                        // Names are kept as nodes, so callers can still report at their positions.
                        list.add(name);

                    }
                        break;

                    default:
                        if(cnt39 >= 1) {
                            break loop39;
                        }
                        // Decision 39 identifies this loop in the error when no ID is present.
                        final EarlyExitException eee = new EarlyExitException(39, this.input);
                        throw eee;
                    }
                    cnt39++;
                }
                res = list;

            }
        } catch (final RecognitionException re) {
            this.reportError(re);
            this.recover(this.input, re);
        }
        return res;
    }

    /**
     * Walks MMU_FUNC_DEF(header locals body) and registers the built function. Parameters, locals
     * and body all share the scope that funcHeader opens.
     */
    public final void functionDef() throws RecognitionException {
        CallableBuilder header = null;
        Pair<List<CommonTree>, List<Type>> locals = null;
        List<Stmt> body = null;
        try {
            {
                this.match(this.input, 176, MmuTreeWalker.FOLLOW_MMU_FUNC_DEF_in_functionDef3507);
                this.match(this.input, 2, null);
                this.pushFollow(MmuTreeWalker.FOLLOW_funcHeader_in_functionDef3511);
                // funcHeader must come first, because it opens the scope in which the locals and
                // body below are declared.
                header = this.funcHeader();

                this.state._fsp--;

                final CallableBuilder builder = header;

                this.pushFollow(MmuTreeWalker.FOLLOW_variableList_in_functionDef3538);
                // With no local MMU_VAR nodes, variableList returns two empty lists rather than
                // null.
                locals = this.variableList();

                this.state._fsp--;

                // Locals are added after parameters, in declaration order. Names and types arrive
                // as two lists of equal length.
                builder.addLocalVariables(locals.first, locals.second);

                this.pushFollow(MmuTreeWalker.FOLLOW_sequence_in_functionDef3565);
                // The body is walked after parameters and locals are declared, so its statements
                // can refer to both.
                body = this.sequence();

                this.state._fsp--;

                builder.setBody(body);

                this.match(this.input, 3, null);
                // The function is registered only after the closing UP has matched.
                this.registerFunction(builder.build());

            }
        } catch (final RecognitionException re) {
            this.reportError(re);
            this.recover(this.input, re);
        } finally {
            // Pops the scope pushed by funcHeader.
            this.popSymbolScope();
        }
    }

    /**
     * Walks MMU_FUNC(FUNCTION(ID) params retType?). It opens the function's scope and leaves it
     * open for functionDef. It returns a builder holding the name, parameters and return type.
     */
    public final CallableBuilder funcHeader() throws RecognitionException {
        CallableBuilder res = null;
        CommonTree name = null;
        Pair<List<CommonTree>, List<Type>> params = null;
        Type retType = null;
        try {
            {
                // MMU_FUNC nests a FUNCTION node that holds only the name. The parameters and
                // return type are siblings of FUNCTION.
                this.match(this.input, 175, MmuTreeWalker.FOLLOW_MMU_FUNC_in_funcHeader3612);
                this.match(this.input, 2, null);
                this.match(this.input, 30, MmuTreeWalker.FOLLOW_FUNCTION_in_funcHeader3615);
                this.match(this.input, 2, null);
                name = (CommonTree)this.match(this.input, 35, MmuTreeWalker.FOLLOW_ID_in_funcHeader3619);
                // Closes FUNCTION. The name must be its only child.
                this.match(this.input, 3, null);
                // The scope stays open here and is popped by functionDef.
                this.pushSymbolScope(name);

                // The builder is created after the scope is pushed and holds the name node.
                final CallableBuilder builder = new CallableBuilder(name);

                this.pushFollow(MmuTreeWalker.FOLLOW_variableList_in_funcHeader3643);
                // Parameters are declared as VAR in the new function scope as they are read.
                params = this.variableList();

                this.state._fsp--;

                // Parameters go to the builder as parallel lists of name nodes and types.
                builder.addParameters(params.first, params.second);

                int alt40 = 2;
                final int LA40_0 = this.input.LA(1);

                // A type reference may follow: an ID names a type, and an expression gives a bit
                // size. This set is the expression roots plus ID.
                if(LA40_0 >= 4 && LA40_0 <= 5 || LA40_0 == 8 || LA40_0 == 11 || LA40_0 == 17
                                || LA40_0 == 21 || LA40_0 == 25 || LA40_0 >= 31
                                && LA40_0 <= 32 || LA40_0 >= 35 && LA40_0 <= 36
                                || LA40_0 == 42 || LA40_0 >= 45 && LA40_0 <= 46
                                || LA40_0 == 51 || LA40_0 == 70 || LA40_0 == 72
                                || LA40_0 >= 75 && LA40_0 <= 77 || LA40_0 == 87
                                || LA40_0 == 92 || LA40_0 >= 95 && LA40_0 <= 97
                                || LA40_0 == 110 || LA40_0 >= 117 && LA40_0 <= 118
                                || LA40_0 == 133 || LA40_0 == 149 || LA40_0 == 168
                                || LA40_0 == 206 || LA40_0 == 209) {
                    alt40 = 1;
                }
                switch (alt40) {
                case 1:
                {
                    this.pushFollow(MmuTreeWalker.FOLLOW_typeRef_in_funcHeader3666);
                    // Errors in the return type are reported at the function name.
                    retType = this.typeRef(this.where(name));

                    this.state._fsp--;

                }
                    break;

                }

                // retType stays null when no return type is given.
                builder.setRetType(retType);

                this.match(this.input, 3, null);
                // res is set only after the closing UP of MMU_FUNC, so any error in the header
                // returns null.
                res = builder;

            }
        } catch (final RecognitionException re) {
            this.reportError(re);
            this.recover(this.input, re);
        }
        return res;
    }

    /**
     * Walks zero or more MMU_VAR(ID typeRef) nodes into two parallel lists, so names[i] has type
     * types[i]. Each name is declared as VAR before its type is resolved. With no MMU_VAR nodes,
     * both lists are empty, not null.
     */
    public final Pair<List<CommonTree>, List<Type>> variableList() throws RecognitionException {
        Pair<List<CommonTree>, List<Type>> res = null;
        CommonTree name = null;
        Type type = null;
        final List<CommonTree> nodes = new ArrayList<CommonTree>();
        // The two lists grow together: a name is added before its type is walked, and the type
        // right after.
        final List<Type> types = new ArrayList<Type>();
        try {
            {
                // Example: MMU_VAR(a CARD_CONST) then MMU_VAR(b ID) give nodes [a, b] and types
                // [the sized type, the named type].
                loop41: while(true) {
                    int alt41 = 2;
                    final int LA41_0 = this.input.LA(1);

                    if(LA41_0 == MMU_VAR) {
                        alt41 = 1;
                    }

                    switch (alt41) {
                    case 1:
                    {
                        this.match(this.input, 67, MmuTreeWalker.FOLLOW_MMU_VAR_in_variableList3705);
                        this.match(this.input, 2, null);
                        name =
                                        (CommonTree)this.match(this.input, 35,
                                                        MmuTreeWalker.FOLLOW_ID_in_variableList3709);
                        // Declared before typeRef runs, so a size expression in the type is walked
                        // with the name already in scope.
                        this.declare(name, MmuSymbolKind.VAR, false);

                        nodes.add(name);
                        this.pushFollow(MmuTreeWalker.FOLLOW_typeRef_in_variableList3732);
                        // Type errors are reported at the variable's name.
                        type = this.typeRef(this.where(name));

                        this.state._fsp--;

                        // A failed typeRef adds null, which keeps types the same length as nodes.
                        types.add(type);

                        // Closes MMU_VAR. Each variable has exactly a name and a type.
                        this.match(this.input, 3, null);

                    }
                        break;

                    default:
                        break loop41;
                    }
                }

                res = new Pair<List<CommonTree>, List<Type>>(nodes, types);

            }
        } catch (final RecognitionException re) {
            this.reportError(re);
            this.recover(this.input, re);
        }
        return res;
    }

    /**
     * A type is either a name resolved with resolveTypeName, or an expression giving a bit width
     * that extractPositiveInt must reduce to an integer. Example: a size expression 32 gives new
     * Type(32). A value that extractPositiveInt rejects is reported at w under the label "Type
     * size".
     */
    public final Type typeRef(final Where w) throws RecognitionException {
        Type res = null;
        CommonTree name = null;
        expr_return size = null;
        try {
            {
                int alt42 = 2;
                final int LA42_0 = this.input.LA(1);

                // ID is tested before the expression set, which never contains 35, so a name here
                // always means a named type.
                if(LA42_0 == ID) {
                    alt42 = 1;
                } else if(LA42_0 >= 4 && LA42_0 <= 5 || LA42_0 == 8 || LA42_0 == 11
                                || LA42_0 == 17 || LA42_0 == 21 || LA42_0 == 25
                                || LA42_0 >= 31 && LA42_0 <= 32 || LA42_0 == 36
                                || LA42_0 == 42 || LA42_0 >= 45 && LA42_0 <= 46
                                || LA42_0 == 51 || LA42_0 == 70 || LA42_0 == 72
                                || LA42_0 >= 75 && LA42_0 <= 77 || LA42_0 == 87
                                || LA42_0 == 92 || LA42_0 >= 95 && LA42_0 <= 97
                                || LA42_0 == 110 || LA42_0 >= 117 && LA42_0 <= 118
                                || LA42_0 == 133 || LA42_0 == 149 || LA42_0 == 168
                                || LA42_0 == 206 || LA42_0 == 209) {
                    alt42 = 2;
                } else {
                    final NoViableAltException nvae =
                                    new NoViableAltException("", 42, 0, this.input);
                    throw nvae;
                }
                switch (alt42) {
                case 1:
                {
                    name = (CommonTree)this.match(this.input, ID, MmuTreeWalker.FOLLOW_ID_in_typeRef3763);
                    // resolveTypeName gets the name node and returns the resolved Type.
                    res = this.resolveTypeName(name);

                }
                    break;
                case 2:
                {
                    this.pushFollow(MmuTreeWalker.FOLLOW_expr_in_typeRef3775);
                    // The size is walked at depth 0.
                    size = this.expr(0);

                    this.state._fsp--;

                    // A null size from a failed walk is passed on as well. w is the caller's
                    // position, the function or variable name, not the size node.
                    final int bitSize =
                                    this.extractPositiveInt(w, size != null ? size.res : null,
                                                    "Type size");
                    res = new Type(bitSize);

                }
                    break;

                }

            }
        } catch (final RecognitionException re) {
            this.reportError(re);
            this.recover(this.input, re);
        }
        return res;
    }

    /**
     * Follow sets pushed by pushFollow before each element is matched. Error recovery uses them to
     * resynchronise. Each set is named for the element and rule it follows and must stay
     * consistent with those rules.
     */
    public static final BitSet FOLLOW_MMU_TU_in_startRule78 = new BitSet(new long[] { 4L });
    /**
     * Each long covers 64 types, with bit j of word i standing for type 64*i+j. Three words here
     * reach types up to 191, and four reach 209.
     */
    public static final BitSet FOLLOW_declaration_in_startRule80 = new BitSet(new long[] { 2697656176794927112L, 5L,
            281474976710656L });
    /**
     * { 2L } has only bit 1 set, type 1, which tokenNames lists as <EOR>. Only the end of the rule
     * follows a bare MMU_TU.
     */
    public static final BitSet FOLLOW_MMU_TU_in_startRule90 = new BitSet(new long[] { 2L });
    /**
     * The follow sets for the declaration handlers are all { 2L }, because each handler is the
     * last element of its alternative.
     */
    public static final BitSet FOLLOW_let_in_declaration107 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_extern_in_declaration115 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_struct_in_declaration123 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_address_in_declaration131 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_operation_in_declaration139 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_segment_in_declaration147 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_buffer_in_declaration155 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_mmu_in_declaration163 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_functionDef_in_declaration171 = new BitSet(new long[] { 2L });
    /**
     * { 4L } is bit 2, DOWN. Roots matched before their children carry this set.
     */
    public static final BitSet FOLLOW_MMU_LET_in_let193 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_ID_in_let197 = new BitSet(new long[] { 2361826174175536L, 27091981817624896L,
            1099513724960L, 147456L });
    /**
     * { 8L } is bit 3, UP, since the let value is the last child of MMU_LET.
     */
    public static final BitSet FOLLOW_expr_in_let201 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_MMU_EXTERN_in_extern233 = new BitSet(new long[] { 4L });
    /**
     * 34359738368L is 1L << 35, the ID bit: after the extern name, the alias ID must follow.
     */
    public static final BitSet FOLLOW_ID_in_extern237 = new BitSet(new long[] { 34359738368L });
    /**
     * This is the same as FOLLOW_ID_in_let197 plus 8 in the first word, the UP bit, because the
     * argument list after the alias may be empty.
     */
    public static final BitSet FOLLOW_ID_in_extern241 = new BitSet(new long[] { 2361826174175544L, 27091981817624896L,
            1099513724960L, 147456L });
    public static final BitSet FOLLOW_expr_in_extern246 = new BitSet(new long[] { 2361826174175544L, 27091981817624896L,
            1099513724960L, 147456L });
    public static final BitSet FOLLOW_MMU_STRUCT_in_struct286 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_ID_in_struct290 = new BitSet(new long[] { 34359738368L });
    public static final BitSet FOLLOW_structFields_in_struct310 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_ID_in_structFields356 = new BitSet(new long[] { 34359738368L });
    /**
     * 34359738370L is the ID bit plus bit 1: another field name or the end of structFields may
     * follow a named-type field.
     */
    public static final BitSet FOLLOW_ID_in_structFields370 = new BitSet(new long[] { 34359738370L });
    public static final BitSet FOLLOW_ID_in_structFields385 = new BitSet(new long[] { 2361826174175536L,
            27091981817624896L, 1099513724960L, 147456L });
    /**
     * This differs from the plain expression set by 34359738370L, the ID and end-of-rule bits.
     * After a size come an optional value, the next field or the end of the list.
     */
    public static final BitSet FOLLOW_expr_in_structFields399 = new BitSet(new long[] { 2361860533913906L,
            27091981817624896L, 1099513724960L, 147456L });
    public static final BitSet FOLLOW_expr_in_structFields404 = new BitSet(new long[] { 34359738370L });
    public static final BitSet FOLLOW_MMU_ADDRESS_in_address444 = new BitSet(new long[] { 4L });
    /**
     * The second word's 4L is type 66, MMU_STRUCT. After the address name comes a type ID or an
     * inline struct.
     */
    public static final BitSet FOLLOW_ID_in_address448 = new BitSet(new long[] { 34359738368L, 4L });
    /**
     * ID plus UP: after a named type comes either the ID list or the end of MMU_ADDRESS.
     */
    public static final BitSet FOLLOW_ID_in_address476 = new BitSet(new long[] { 34359738376L });
    public static final BitSet FOLLOW_MMU_STRUCT_in_address503 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_structFields_in_address507 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_idList_in_address536 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_MMU_OP_in_operation572 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_ID_in_operation576 = new BitSet(new long[] { 34359738368L });
    public static final BitSet FOLLOW_ID_in_operation588 = new BitSet(new long[] { 34359738368L });
    public static final BitSet FOLLOW_ID_in_operation600 = new BitSet(new long[] { 34359738368L });
    /**
     * Word 3, bit 3 is type 195, SEQUENCE. The attribute name is followed by its body.
     */
    public static final BitSet FOLLOW_ID_in_operation612 = new BitSet(new long[] { 0L, 0L, 0L, 8L });
    public static final BitSet FOLLOW_sequence_in_operation616 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_MMU_SEGMENT_in_segment652 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_ID_in_segment656 = new BitSet(new long[] { 34359738368L });
    public static final BitSet FOLLOW_ID_in_segment683 = new BitSet(new long[] { 34359738368L });
    public static final BitSet FOLLOW_ID_in_segment709 = new BitSet(new long[] { 34359738368L });
    public static final BitSet FOLLOW_ID_in_segment733 = new BitSet(new long[] { 34359738368L });
    /**
     * Long.MIN_VALUE is bit 63 alone, type 63, MMU_RANGE, which must follow the output type.
     */
    public static final BitSet FOLLOW_ID_in_segment759 = new BitSet(new long[] { Long.MIN_VALUE });
    public static final BitSet FOLLOW_MMU_RANGE_in_segment782 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_expr_in_segment786 = new BitSet(new long[] { 2361826174175536L, 27091981817624896L,
            1099513724960L, 147456L });
    public static final BitSet FOLLOW_expr_in_segment791 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_MMU_VAR_in_segment813 = new BitSet(new long[] { 4L });
    /**
     * The expression set plus the ID bit: a variable's second child is a buffer ID or a size.
     */
    public static final BitSet FOLLOW_ID_in_segment817 = new BitSet(new long[] { 2361860533913904L, 27091981817624896L,
            1099513724960L, 147456L });
    public static final BitSet FOLLOW_ID_in_segment838 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_expr_in_segment861 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_ID_in_segment890 = new BitSet(new long[] { 0L, 0L, 0L, 8L });
    /**
     * ID plus UP: after an attribute body comes another attribute name or the end of the segment.
     */
    public static final BitSet FOLLOW_sequence_in_segment905 = new BitSet(new long[] { 34359738376L });
    public static final BitSet FOLLOW_MMU_BUFFER_in_buffer957 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_ID_in_buffer961 = new BitSet(new long[] { 34359738368L });
    public static final BitSet FOLLOW_ID_in_buffer986 = new BitSet(new long[] { 34359738368L });
    /**
     * 70368744177664L is 1L << 46 in word 2, type 174, MMU_CONTEXT.
     */
    public static final BitSet FOLLOW_ID_in_buffer1011 = new BitSet(new long[] { 0L, 0L, 70368744177664L });
    public static final BitSet FOLLOW_MMU_CONTEXT_in_buffer1033 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_idList_in_buffer1037 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_ID_in_buffer1064 = new BitSet(new long[] { 6521212260432478216L, 34L });
    public static final BitSet FOLLOW_MMU_WAYS_in_buffer1100 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_expr_in_buffer1104 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_MMU_SETS_in_buffer1128 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_expr_in_buffer1132 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_MMU_ENTRY_in_buffer1156 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_structFields_in_buffer1160 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_MMU_INDEX_in_buffer1181 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_expr_in_buffer1185 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_MMU_MATCH_in_buffer1207 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_expr_in_buffer1211 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_MMU_POLICY_in_buffer1233 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_ID_in_buffer1238 = new BitSet(new long[] { 34359738376L });
    public static final BitSet FOLLOW_MMU_NEXT_in_buffer1262 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_ID_in_buffer1266 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_MMU_in_mmu1324 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_ID_in_mmu1328 = new BitSet(new long[] { 34359738368L });
    public static final BitSet FOLLOW_ID_in_mmu1346 = new BitSet(new long[] { 34359738368L });
    public static final BitSet FOLLOW_ID_in_mmu1364 = new BitSet(new long[] { 34359738368L });
    public static final BitSet FOLLOW_ID_in_mmu1380 = new BitSet(new long[] { 2361826174175536L, 27091981817624896L,
            1099513724960L, 147456L });
    /**
     * ID and UP in word 0 plus bit 3 of word 1, type 67, MMU_VAR: after the data size come
     * variables, attributes or the end.
     */
    public static final BitSet FOLLOW_expr_in_mmu1398 = new BitSet(new long[] { 34359738376L, 8L });
    public static final BitSet FOLLOW_MMU_VAR_in_mmu1423 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_ID_in_mmu1427 = new BitSet(new long[] { 2361860533913904L, 27091981817624896L,
            1099513724960L, 147456L });
    public static final BitSet FOLLOW_ID_in_mmu1458 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_expr_in_mmu1489 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_ID_in_mmu1513 = new BitSet(new long[] { 0L, 0L, 0L, 8L });
    public static final BitSet FOLLOW_sequence_in_mmu1532 = new BitSet(new long[] { 34359738376L });
    public static final BitSet FOLLOW_SEQUENCE_in_sequence1586 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_statement_in_sequence1591 = new BitSet(new long[] { 1126003053428936L,
            140737521909760L, 270532608L });
    public static final BitSet FOLLOW_attributeCallStmt_in_statement1624 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_assignmentStmt_in_statement1634 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_conditionalStmt_in_statement1644 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_functionCallStmt_in_statement1654 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_returnStmt_in_statement1664 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_ID_in_attributeCallStmt1685 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_DOT_in_attributeCallStmt1694 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_ID_in_attributeCallStmt1696 = new BitSet(new long[] { 34359738368L });
    public static final BitSet FOLLOW_ID_in_attributeCallStmt1698 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_attributeRef_in_attributeCallStmt1707 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_ASSIGN_in_assignmentStmt1732 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_variable_in_assignmentStmt1736 = new BitSet(new long[] { 2361826174175536L,
            27091981817624896L, 1099513724960L, 147456L });
    public static final BitSet FOLLOW_expr_in_assignmentStmt1741 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_ifStmt_in_conditionalStmt1780 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_IF_in_ifStmt1804 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_expr_in_ifStmt1808 = new BitSet(new long[] { 0L, 0L, 0L, 8L });
    /**
     * 12582920L is bits 22, 23 and 3: ELSE, ELSEIF or UP may follow the first branch.
     */
    public static final BitSet FOLLOW_sequence_in_ifStmt1815 = new BitSet(new long[] { 12582920L });
    public static final BitSet FOLLOW_ELSEIF_in_ifStmt1838 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_expr_in_ifStmt1842 = new BitSet(new long[] { 0L, 0L, 0L, 8L });
    public static final BitSet FOLLOW_sequence_in_ifStmt1847 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_ELSE_in_ifStmt1873 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_sequence_in_ifStmt1877 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_TRACE_in_functionCallStmt1915 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_STRING_CONST_in_functionCallStmt1919 = new BitSet(new long[] { 2361826174175544L,
            27091981817624896L, 1099513724960L, 147456L });
    public static final BitSet FOLLOW_expr_in_functionCallStmt1933 = new BitSet(new long[] { 2361826174175544L,
            27091981817624896L, 1099513724960L, 147456L });
    public static final BitSet FOLLOW_EXCEPTION_in_functionCallStmt1957 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_STRING_CONST_in_functionCallStmt1961 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_MARK_in_functionCallStmt1973 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_STRING_CONST_in_functionCallStmt1977 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_ASSERT_in_functionCallStmt1989 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_expr_in_functionCallStmt1993 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_functionCall_in_functionCallStmt2005 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_RETURN_in_returnStmt2030 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_expr_in_returnStmt2032 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_FUNCTION_CALL_in_functionCall2059 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_ID_in_functionCall2061 = new BitSet(new long[] { 2361826174175544L,
            27091981817624896L, 1099513724960L, 147456L });
    public static final BitSet FOLLOW_exprList_in_functionCall2063 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_expr_in_exprList2095 = new BitSet(new long[] { 2361826174175538L,
            27091981817624896L, 1099513724960L, 147456L });
    public static final BitSet FOLLOW_INSTANCE_CALL_in_attributeRef2133 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_INSTANCE_in_attributeRef2136 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_ID_in_attributeRef2140 = new BitSet(new long[] { 2361826174175544L,
            27091981817624896L, 1099513724960L, 147456L });
    public static final BitSet FOLLOW_expr_in_attributeRef2145 = new BitSet(new long[] { 2361826174175544L,
            27091981817624896L, 1099513724960L, 147456L });
    public static final BitSet FOLLOW_ID_in_attributeRef2154 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_atom_in_expr2199 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_binaryExpr_in_expr2209 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_unaryExpr_in_expr2220 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_ifExpr_in_expr2231 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_functionCall_in_expr2240 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_IF_in_ifExpr2274 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_expr_in_ifExpr2278 = new BitSet(new long[] { 2361826174175536L, 27091981817624896L,
            1099513724960L, 147456L });
    /**
     * 12582912L is ELSE and ELSEIF without UP, because ifExpr requires an ELSE.
     */
    public static final BitSet FOLLOW_expr_in_ifExpr2283 = new BitSet(new long[] { 12582912L });
    public static final BitSet FOLLOW_elseIfExpr_in_ifExpr2297 = new BitSet(new long[] { 12582912L });
    public static final BitSet FOLLOW_elseExpr_in_ifExpr2310 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_ELSEIF_in_elseIfExpr2338 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_expr_in_elseIfExpr2342 = new BitSet(new long[] { 2361826174175536L,
            27091981817624896L, 1099513724960L, 147456L });
    public static final BitSet FOLLOW_expr_in_elseIfExpr2347 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_ELSE_in_elseExpr2375 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_expr_in_elseExpr2379 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_OR_in_binaryExpr2414 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_expr_in_binaryExpr2429 = new BitSet(new long[] { 2361826174175536L,
            27091981817624896L, 1099513724960L, 147456L });
    public static final BitSet FOLLOW_expr_in_binaryExpr2434 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_AND_in_binaryExpr2447 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_expr_in_binaryExpr2461 = new BitSet(new long[] { 2361826174175536L,
            27091981817624896L, 1099513724960L, 147456L });
    public static final BitSet FOLLOW_expr_in_binaryExpr2466 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_VERT_BAR_in_binaryExpr2479 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_expr_in_binaryExpr2488 = new BitSet(new long[] { 2361826174175536L,
            27091981817624896L, 1099513724960L, 147456L });
    public static final BitSet FOLLOW_expr_in_binaryExpr2493 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_UP_ARROW_in_binaryExpr2506 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_expr_in_binaryExpr2515 = new BitSet(new long[] { 2361826174175536L,
            27091981817624896L, 1099513724960L, 147456L });
    public static final BitSet FOLLOW_expr_in_binaryExpr2520 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_AMPER_in_binaryExpr2533 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_expr_in_binaryExpr2545 = new BitSet(new long[] { 2361826174175536L,
            27091981817624896L, 1099513724960L, 147456L });
    public static final BitSet FOLLOW_expr_in_binaryExpr2550 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_EQ_in_binaryExpr2563 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_expr_in_binaryExpr2578 = new BitSet(new long[] { 2361826174175536L,
            27091981817624896L, 1099513724960L, 147456L });
    public static final BitSet FOLLOW_expr_in_binaryExpr2583 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_NEQ_in_binaryExpr2596 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_expr_in_binaryExpr2610 = new BitSet(new long[] { 2361826174175536L,
            27091981817624896L, 1099513724960L, 147456L });
    public static final BitSet FOLLOW_expr_in_binaryExpr2615 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_LEQ_in_binaryExpr2628 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_expr_in_binaryExpr2642 = new BitSet(new long[] { 2361826174175536L,
            27091981817624896L, 1099513724960L, 147456L });
    public static final BitSet FOLLOW_expr_in_binaryExpr2647 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_GEQ_in_binaryExpr2660 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_expr_in_binaryExpr2674 = new BitSet(new long[] { 2361826174175536L,
            27091981817624896L, 1099513724960L, 147456L });
    public static final BitSet FOLLOW_expr_in_binaryExpr2679 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_LEFT_BROCKET_in_binaryExpr2692 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_expr_in_binaryExpr2697 = new BitSet(new long[] { 2361826174175536L,
            27091981817624896L, 1099513724960L, 147456L });
    public static final BitSet FOLLOW_expr_in_binaryExpr2702 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_RIGHT_BROCKET_in_binaryExpr2715 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_expr_in_binaryExpr2719 = new BitSet(new long[] { 2361826174175536L,
            27091981817624896L, 1099513724960L, 147456L });
    public static final BitSet FOLLOW_expr_in_binaryExpr2724 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_LEFT_SHIFT_in_binaryExpr2737 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_expr_in_binaryExpr2744 = new BitSet(new long[] { 2361826174175536L,
            27091981817624896L, 1099513724960L, 147456L });
    public static final BitSet FOLLOW_expr_in_binaryExpr2749 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_RIGHT_SHIFT_in_binaryExpr2762 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_expr_in_binaryExpr2768 = new BitSet(new long[] { 2361826174175536L,
            27091981817624896L, 1099513724960L, 147456L });
    public static final BitSet FOLLOW_expr_in_binaryExpr2773 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_ROTATE_LEFT_in_binaryExpr2786 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_expr_in_binaryExpr2792 = new BitSet(new long[] { 2361826174175536L,
            27091981817624896L, 1099513724960L, 147456L });
    public static final BitSet FOLLOW_expr_in_binaryExpr2797 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_ROTATE_RIGHT_in_binaryExpr2810 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_expr_in_binaryExpr2815 = new BitSet(new long[] { 2361826174175536L,
            27091981817624896L, 1099513724960L, 147456L });
    public static final BitSet FOLLOW_expr_in_binaryExpr2820 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_PLUS_in_binaryExpr2833 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_expr_in_binaryExpr2846 = new BitSet(new long[] { 2361826174175536L,
            27091981817624896L, 1099513724960L, 147456L });
    public static final BitSet FOLLOW_expr_in_binaryExpr2851 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_MINUS_in_binaryExpr2864 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_expr_in_binaryExpr2876 = new BitSet(new long[] { 2361826174175536L,
            27091981817624896L, 1099513724960L, 147456L });
    public static final BitSet FOLLOW_expr_in_binaryExpr2881 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_MUL_in_binaryExpr2894 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_expr_in_binaryExpr2908 = new BitSet(new long[] { 2361826174175536L,
            27091981817624896L, 1099513724960L, 147456L });
    public static final BitSet FOLLOW_expr_in_binaryExpr2913 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_DIV_in_binaryExpr2926 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_expr_in_binaryExpr2940 = new BitSet(new long[] { 2361826174175536L,
            27091981817624896L, 1099513724960L, 147456L });
    public static final BitSet FOLLOW_expr_in_binaryExpr2945 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_REM_in_binaryExpr2958 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_expr_in_binaryExpr2972 = new BitSet(new long[] { 2361826174175536L,
            27091981817624896L, 1099513724960L, 147456L });
    public static final BitSet FOLLOW_expr_in_binaryExpr2977 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_DOUBLE_STAR_in_binaryExpr2990 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_expr_in_binaryExpr2996 = new BitSet(new long[] { 2361826174175536L,
            27091981817624896L, 1099513724960L, 147456L });
    public static final BitSet FOLLOW_expr_in_binaryExpr3001 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_UPLUS_in_unaryExpr3034 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_expr_in_unaryExpr3039 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_UMINUS_in_unaryExpr3052 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_expr_in_unaryExpr3056 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_TILDE_in_unaryExpr3069 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_expr_in_unaryExpr3074 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_NOT_in_unaryExpr3087 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_expr_in_unaryExpr3094 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_constant_in_atom3124 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_variable_in_atom3134 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_CARD_CONST_in_constant3162 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_BINARY_CONST_in_constant3176 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_HEX_CONST_in_constant3188 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_CONST_in_constant3202 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_ID_in_constant3206 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_LOCATION_in_variable3238 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_variableConcat_in_variable3242 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_DOUBLE_COLON_in_variableConcat3270 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_variableBitfield_in_variableConcat3274 = new BitSet(new long[] { 34360524800L, 0L,
            6597338202112L });
    public static final BitSet FOLLOW_variableConcat_in_variableConcat3279 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_variableBitfield_in_variableConcat3299 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_LOCATION_BITFIELD_in_variableBitfield3326 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_variableAtom_in_variableBitfield3330 = new BitSet(new long[] { 2361826174175536L,
            27091981817624896L, 1099513724960L, 147456L });
    public static final BitSet FOLLOW_expr_in_variableBitfield3335 = new BitSet(new long[] { 2361826174175544L,
            27091981817624896L, 1099513724960L, 147456L });
    public static final BitSet FOLLOW_expr_in_variableBitfield3340 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_variableAtom_in_variableBitfield3361 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_ID_in_variableAtom3389 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_DOT_in_variableAtom3400 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_ID_in_variableAtom3404 = new BitSet(new long[] { 34359738368L });
    public static final BitSet FOLLOW_idList_in_variableAtom3408 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_LOCATION_INDEX_in_variableAtom3420 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_ID_in_variableAtom3424 = new BitSet(new long[] { 2361826174175536L,
            27091981817624896L, 1099513724960L, 147456L });
    public static final BitSet FOLLOW_expr_in_variableAtom3428 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_attributeRef_in_variableAtom3442 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_ID_in_idList3479 = new BitSet(new long[] { 34359738370L });
    public static final BitSet FOLLOW_MMU_FUNC_DEF_in_functionDef3507 = new BitSet(new long[] { 4L });
    /**
     * Bit 3 of words 1 and 3 gives MMU_VAR (67) for locals or SEQUENCE (195) for the body after
     * the header.
     */
    public static final BitSet FOLLOW_funcHeader_in_functionDef3511 = new BitSet(new long[] { 0L, 8L, 0L, 8L });
    public static final BitSet FOLLOW_variableList_in_functionDef3538 = new BitSet(new long[] { 0L, 0L, 0L, 8L });
    public static final BitSet FOLLOW_sequence_in_functionDef3565 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_MMU_FUNC_in_funcHeader3612 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_FUNCTION_in_funcHeader3615 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_ID_in_funcHeader3619 = new BitSet(new long[] { 8L });
    /**
     * The expression set plus the ID and UP bits: a return type as a name or a size, or the end of
     * MMU_FUNC.
     */
    public static final BitSet FOLLOW_variableList_in_funcHeader3643 = new BitSet(new long[] { 2361860533913912L,
            27091981817624896L, 1099513724960L, 147456L });
    public static final BitSet FOLLOW_typeRef_in_funcHeader3666 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_MMU_VAR_in_variableList3705 = new BitSet(new long[] { 4L });
    public static final BitSet FOLLOW_ID_in_variableList3709 = new BitSet(new long[] { 2361860533913904L,
            27091981817624896L, 1099513724960L, 147456L });
    public static final BitSet FOLLOW_typeRef_in_variableList3732 = new BitSet(new long[] { 8L });
    public static final BitSet FOLLOW_ID_in_typeRef3763 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_expr_in_typeRef3775 = new BitSet(new long[] { 2L });
}
