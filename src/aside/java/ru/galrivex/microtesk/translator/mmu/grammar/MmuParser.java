/*
 * Parses a token stream of MMU_* keyword declarations into a syntax tree. startRule repeats
 * declaration until end of input. declaration picks address, segment, buffer or mmu by the first
 * token, and these descend into range, bufferParameter, field, mmuVariable, mmuVariableType and
 * mmuFunction. Expressions and statement sequences go to the delegate commonParser, which shares
 * this parser's token stream and RecognizerSharedState, so the failure flag, backtracking depth
 * and follow-set stack are common to both. Every node comes from one TreeAdaptor, and
 * setTreeAdaptor replaces it in both parsers at once.
 */
package ru.galrivex.microtesk.translator.mmu.grammar;

import org.antlr.runtime.BitSet;
import org.antlr.runtime.NoViableAltException;
import org.antlr.runtime.ParserRuleReturnScope;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.RecognizerSharedState;
import org.antlr.runtime.Token;
import org.antlr.runtime.TokenStream;
import org.antlr.runtime.tree.CommonTreeAdaptor;
import org.antlr.runtime.tree.RewriteRuleSubtreeStream;
import org.antlr.runtime.tree.RewriteRuleTokenStream;
import org.antlr.runtime.tree.TreeAdaptor;

import ru.galrivex.microtesk.translator.antlrex.ParserBase;

/**
 * Recursive-descent parser with one method per grammar rule. Each rule method returns a *_return
 * scope holding the first and last token it covered and the tree it built. A rule defined in this
 * class can end in three ways: it completes; it sets state.failed while backtracking and returns
 * early; or it catches its own RecognitionException, reports it, resynchronises and returns an
 * error node. Callers one level up therefore receive a result object rather than an exception from
 * a failed sub-rule.
 */
public class MmuParser extends ParserBase {
    /**
     * Display names indexed by token type, returned by getTokenNames for error messages. Entries 4
     * through 87 sit at the index equal to the matching constant below, so tokenNames[30] is "ID"
     * and tokenNames[67] is "RIGHT_PARENTH". The first four entries fill the runtime's reserved
     * slots for an invalid token, end of rule, and tree DOWN/UP navigation.
     */
    public static final String[] tokenNames = new String[] { "<invalid>", "<EOR>", "<DOWN>", "<UP>", "AMPER", "AND", "ASSIGN", "BINARY_CONST", "BIN_DIGIT", "BIN_DIG_LST", "CARD_CONST", "COERCE", "COLON", "COMMA", "DIGIT", "DIV", "DOT", "DOUBLE_COLON", "DOUBLE_DOT", "DOUBLE_STAR", "ELSE", "ELSEIF", "ENDIF", "EQ", "EXCEPTION", "FORMAT", "GEQ", "HEX_CONST", "HEX_DIGIT", "HEX_DIG_LST", "ID", "IF", "LEFT_BRACE", "LEFT_BROCKET", "LEFT_HOOK", "LEFT_PARENTH", "LEFT_SHIFT", "LEQ", "LETTER", "LOWER", "MARK", "MINUS", "MMU", "MMU_ADDRESS", "MMU_BUFFER", "MMU_ENTRY", "MMU_INDEX", "MMU_MATCH", "MMU_POLICY", "MMU_RANGE", "MMU_SEGMENT", "MMU_SETS", "MMU_VAR", "MMU_VIEWOF", "MMU_WAYS", "MUL", "MULTI_COMMENT", "NEQ", "NEWLINE", "NONCONTROL", "NOT", "OR", "PLUS", "REM", "RIGHT_BRACE", "RIGHT_BROCKET", "RIGHT_HOOK", "RIGHT_PARENTH", "RIGHT_SHIFT", "ROTATE_LEFT", "ROTATE_RIGHT", "SEMI", "SHARP", "SINGLE_COMMENT", "SPACE", "STRING_CONST", "SYMBOL", "THEN", "TILDE", "TRACE", "Tokens", "UNDEFINED", "UNPREDICTED", "UPPER", "UP_ARROW", "VERT_BAR", "WHITESPACE", "ACTION", "ARGUMENT", "CARD", "CONST", "FIX", "FLOAT", "IMAGE", "INSTANCE", "INSTANCE_CALL", "INT", "LOCATION", "LOCATION_BITFIELD", "LOCATION_INDEX", "LOCATION_REPEAT", "SEQUENCE", "SIF", "SYNTAX", "UMINUS", "UPLUS", "156", "157" };
    /**
     * End-of-input token type, matched by startRule after the last declaration. It is negative, so
     * it is distinct from every other type listed here.
     */
    public static final int EOF = -1;
    /**
     * Token types from the lexer that feeds this parser. The rule methods test and match the raw
     * numbers rather than these names: for example, 43 in declaration and address is MMU_ADDRESS
     * and 30 is ID. Renumbering a constant here without changing those literals would make the
     * rules look for the wrong tokens.
     */
    public static final int AMPER = 4;
    public static final int AND = 5;
    public static final int ASSIGN = 6;
    public static final int BINARY_CONST = 7;
    public static final int BIN_DIGIT = 8;
    public static final int BIN_DIG_LST = 9;
    public static final int CARD_CONST = 10;
    public static final int COERCE = 11;
    public static final int COLON = 12;
    public static final int COMMA = 13;
    public static final int DIGIT = 14;
    public static final int DIV = 15;
    public static final int DOT = 16;
    public static final int DOUBLE_COLON = 17;
    public static final int DOUBLE_DOT = 18;
    public static final int DOUBLE_STAR = 19;
    public static final int ELSE = 20;
    public static final int ELSEIF = 21;
    public static final int ENDIF = 22;
    public static final int EQ = 23;
    public static final int EXCEPTION = 24;
    public static final int FORMAT = 25;
    public static final int GEQ = 26;
    public static final int HEX_CONST = 27;
    public static final int HEX_DIGIT = 28;
    public static final int HEX_DIG_LST = 29;
    public static final int ID = 30;
    public static final int IF = 31;
    public static final int LEFT_BRACE = 32;
    public static final int LEFT_BROCKET = 33;
    public static final int LEFT_HOOK = 34;
    public static final int LEFT_PARENTH = 35;
    public static final int LEFT_SHIFT = 36;
    public static final int LEQ = 37;
    public static final int LETTER = 38;
    public static final int LOWER = 39;
    public static final int MARK = 40;
    public static final int MINUS = 41;
    public static final int MMU = 42;
    public static final int MMU_ADDRESS = 43;
    public static final int MMU_BUFFER = 44;
    public static final int MMU_ENTRY = 45;
    public static final int MMU_INDEX = 46;
    public static final int MMU_MATCH = 47;
    public static final int MMU_POLICY = 48;
    public static final int MMU_RANGE = 49;
    public static final int MMU_SEGMENT = 50;
    public static final int MMU_SETS = 51;
    public static final int MMU_VAR = 52;
    public static final int MMU_VIEWOF = 53;
    public static final int MMU_WAYS = 54;
    public static final int MUL = 55;
    public static final int MULTI_COMMENT = 56;
    public static final int NEQ = 57;
    public static final int NEWLINE = 58;
    public static final int NONCONTROL = 59;
    public static final int NOT = 60;
    public static final int OR = 61;
    public static final int PLUS = 62;
    public static final int REM = 63;
    public static final int RIGHT_BRACE = 64;
    public static final int RIGHT_BROCKET = 65;
    public static final int RIGHT_HOOK = 66;
    public static final int RIGHT_PARENTH = 67;
    public static final int RIGHT_SHIFT = 68;
    public static final int ROTATE_LEFT = 69;
    public static final int ROTATE_RIGHT = 70;
    public static final int SEMI = 71;
    public static final int SHARP = 72;
    public static final int SINGLE_COMMENT = 73;
    public static final int SPACE = 74;
    public static final int STRING_CONST = 75;
    public static final int SYMBOL = 76;
    public static final int THEN = 77;
    public static final int TILDE = 78;
    public static final int TRACE = 79;
    public static final int Tokens = 80;
    public static final int UNDEFINED = 81;
    public static final int UNPREDICTED = 82;
    public static final int UPPER = 83;
    public static final int UP_ARROW = 84;
    public static final int VERT_BAR = 85;
    public static final int WHITESPACE = 86;
    /**
     * Types from ACTION upward are not contiguous (ARGUMENT is 90, CARD is 93), and none of them
     * is matched directly by a rule in this class.
     */
    public static final int ACTION = 87;
    public static final int ARGUMENT = 90;
    public static final int CARD = 93;
    public static final int CONST = 97;
    public static final int FIX = 108;
    public static final int FLOAT = 109;
    public static final int IMAGE = 115;
    public static final int INSTANCE = 116;
    public static final int INSTANCE_CALL = 117;
    public static final int INT = 118;
    public static final int LOCATION = 125;
    public static final int LOCATION_BITFIELD = 126;
    public static final int LOCATION_INDEX = 127;
    public static final int LOCATION_REPEAT = 128;
    public static final int SEQUENCE = 145;
    public static final int SIF = 146;
    public static final int SYNTAX = 148;
    public static final int UMINUS = 152;
    public static final int UPLUS = 155;
    /**
     * Delegate that parses expressions, statement sequences and the other shared rules reached
     * through the forwarding methods near the end of the class. It is built over the same input,
     * so a token it consumes is consumed for this parser too.
     */
    public MmuParser_CommonParser commonParser;
    /**
     * Factory for every node the rules here create, attach or re-root. It is set to
     * CommonTreeAdaptor by the constructor and can be replaced by setTreeAdaptor.
     */
    protected TreeAdaptor adaptor;
    /**
     * Follow sets, one per element of each rule. They are pushed with pushFollow before a sub-rule
     * call or passed to match for a single token. During error recovery the runtime consults them
     * to decide which tokens may legally come next. Each name records the element and the rule it
     * appears in, so these constants must stay in step with the rule bodies that reference them.
     */
    public static final BitSet FOLLOW_declaration_in_startRule86 = new BitSet(new long[]{1156686232420352L});
    public static final BitSet FOLLOW_EOF_in_startRule89 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_address_in_declaration107 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_segment_in_declaration115 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_buffer_in_declaration123 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_mmu_in_declaration131 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_MMU_ADDRESS_in_address152 = new BitSet(new long[]{1073741824L});
    public static final BitSet FOLLOW_ID_in_address155 = new BitSet(new long[]{34359738368L});
    public static final BitSet FOLLOW_LEFT_PARENTH_in_address157 = new BitSet(new long[]{5764609764067642496L, 16384L});
    public static final BitSet FOLLOW_expr_in_address162 = new BitSet(new long[]{0L, 8L});
    public static final BitSet FOLLOW_RIGHT_PARENTH_in_address164 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_MMU_SEGMENT_in_segment190 = new BitSet(new long[]{1073741824L});
    public static final BitSet FOLLOW_ID_in_segment193 = new BitSet(new long[]{34359738368L});
    public static final BitSet FOLLOW_LEFT_PARENTH_in_segment195 = new BitSet(new long[]{1073741824L});
    public static final BitSet FOLLOW_ID_in_segment198 = new BitSet(new long[]{4096L});
    public static final BitSet FOLLOW_COLON_in_segment200 = new BitSet(new long[]{1073741824L});
    public static final BitSet FOLLOW_ID_in_segment203 = new BitSet(new long[]{0L, 8L});
    public static final BitSet FOLLOW_RIGHT_PARENTH_in_segment205 = new BitSet(new long[]{562949953421312L});
    public static final BitSet FOLLOW_range_in_segment216 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_MMU_RANGE_in_range235 = new BitSet(new long[]{64L});
    public static final BitSet FOLLOW_ASSIGN_in_range238 = new BitSet(new long[]{34359738368L});
    public static final BitSet FOLLOW_LEFT_PARENTH_in_range241 = new BitSet(new long[]{5764609764067642496L, 16384L});
    public static final BitSet FOLLOW_expr_in_range244 = new BitSet(new long[]{8192L});
    public static final BitSet FOLLOW_COMMA_in_range246 = new BitSet(new long[]{5764609764067642496L, 16384L});
    public static final BitSet FOLLOW_expr_in_range249 = new BitSet(new long[]{0L, 8L});
    public static final BitSet FOLLOW_RIGHT_PARENTH_in_range251 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_MMU_BUFFER_in_buffer273 = new BitSet(new long[]{1073741824L});
    public static final BitSet FOLLOW_ID_in_buffer276 = new BitSet(new long[]{34359738368L});
    public static final BitSet FOLLOW_LEFT_PARENTH_in_buffer278 = new BitSet(new long[]{1073741824L});
    public static final BitSet FOLLOW_ID_in_buffer281 = new BitSet(new long[]{4096L});
    public static final BitSet FOLLOW_COLON_in_buffer283 = new BitSet(new long[]{1073741824L});
    public static final BitSet FOLLOW_ID_in_buffer286 = new BitSet(new long[]{0L, 8L});
    public static final BitSet FOLLOW_RIGHT_PARENTH_in_buffer288 = new BitSet(new long[]{29801163159240706L});
    public static final BitSet FOLLOW_MMU_VIEWOF_in_buffer292 = new BitSet(new long[]{1073741824L});
    public static final BitSet FOLLOW_ID_in_buffer295 = new BitSet(new long[]{20793963904499714L});
    public static final BitSet FOLLOW_bufferParameter_in_buffer308 = new BitSet(new long[]{20793963904499714L});
    public static final BitSet FOLLOW_ways_in_bufferParameter327 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_sets_in_bufferParameter335 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_entry_in_bufferParameter343 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_index_in_bufferParameter351 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_match_in_bufferParameter359 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_policy_in_bufferParameter367 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_MMU_WAYS_in_ways386 = new BitSet(new long[]{64L});
    public static final BitSet FOLLOW_ASSIGN_in_ways389 = new BitSet(new long[]{5764609764067642496L, 16384L});
    public static final BitSet FOLLOW_expr_in_ways392 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_MMU_SETS_in_sets411 = new BitSet(new long[]{64L});
    public static final BitSet FOLLOW_ASSIGN_in_sets414 = new BitSet(new long[]{5764609764067642496L, 16384L});
    public static final BitSet FOLLOW_expr_in_sets417 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_MMU_ENTRY_in_entry436 = new BitSet(new long[]{64L});
    public static final BitSet FOLLOW_ASSIGN_in_entry439 = new BitSet(new long[]{34359738368L});
    public static final BitSet FOLLOW_LEFT_PARENTH_in_entry442 = new BitSet(new long[]{1073741824L});
    public static final BitSet FOLLOW_field_in_entry445 = new BitSet(new long[]{8192L, 8L});
    public static final BitSet FOLLOW_COMMA_in_entry448 = new BitSet(new long[]{1073741824L});
    public static final BitSet FOLLOW_field_in_entry451 = new BitSet(new long[]{8192L, 8L});
    public static final BitSet FOLLOW_RIGHT_PARENTH_in_entry455 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_ID_in_field473 = new BitSet(new long[]{4096L});
    public static final BitSet FOLLOW_COLON_in_field475 = new BitSet(new long[]{5764609764067642496L, 16384L});
    public static final BitSet FOLLOW_expr_in_field478 = new BitSet(new long[]{66L});
    public static final BitSet FOLLOW_ASSIGN_in_field481 = new BitSet(new long[]{5764609764067642496L, 16384L});
    public static final BitSet FOLLOW_expr_in_field484 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_MMU_INDEX_in_index505 = new BitSet(new long[]{64L});
    public static final BitSet FOLLOW_ASSIGN_in_index508 = new BitSet(new long[]{5764609764067642496L, 16384L});
    public static final BitSet FOLLOW_expr_in_index511 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_MMU_MATCH_in_match530 = new BitSet(new long[]{64L});
    public static final BitSet FOLLOW_ASSIGN_in_match533 = new BitSet(new long[]{5764609764067642496L, 16384L});
    public static final BitSet FOLLOW_expr_in_match536 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_MMU_POLICY_in_policy555 = new BitSet(new long[]{64L});
    public static final BitSet FOLLOW_ASSIGN_in_policy558 = new BitSet(new long[]{1073741824L});
    public static final BitSet FOLLOW_ID_in_policy561 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_MMU_in_mmu582 = new BitSet(new long[]{1073741824L});
    public static final BitSet FOLLOW_ID_in_mmu585 = new BitSet(new long[]{34359738368L});
    public static final BitSet FOLLOW_LEFT_PARENTH_in_mmu587 = new BitSet(new long[]{1073741824L});
    public static final BitSet FOLLOW_ID_in_mmu590 = new BitSet(new long[]{4096L});
    public static final BitSet FOLLOW_COLON_in_mmu592 = new BitSet(new long[]{1073741824L});
    public static final BitSet FOLLOW_ID_in_mmu595 = new BitSet(new long[]{0L, 8L});
    public static final BitSet FOLLOW_RIGHT_PARENTH_in_mmu597 = new BitSet(new long[]{64L});
    public static final BitSet FOLLOW_ASSIGN_in_mmu600 = new BitSet(new long[]{34359738368L});
    public static final BitSet FOLLOW_LEFT_PARENTH_in_mmu617 = new BitSet(new long[]{1073741824L});
    public static final BitSet FOLLOW_ID_in_mmu620 = new BitSet(new long[]{4096L});
    public static final BitSet FOLLOW_COLON_in_mmu622 = new BitSet(new long[]{5764609764067642496L, 16384L});
    public static final BitSet FOLLOW_expr_in_mmu625 = new BitSet(new long[]{0L, 8L});
    public static final BitSet FOLLOW_RIGHT_PARENTH_in_mmu627 = new BitSet(new long[]{4503600701112322L});
    public static final BitSet FOLLOW_mmuVariable_in_mmu639 = new BitSet(new long[]{4503600701112322L});
    public static final BitSet FOLLOW_mmuFunction_in_mmu652 = new BitSet(new long[]{1073741826L});
    public static final BitSet FOLLOW_MMU_VAR_in_mmuVariable671 = new BitSet(new long[]{1073741824L});
    public static final BitSet FOLLOW_ID_in_mmuVariable674 = new BitSet(new long[]{4096L});
    public static final BitSet FOLLOW_COLON_in_mmuVariable676 = new BitSet(new long[]{5764609764067642496L, 16384L});
    public static final BitSet FOLLOW_mmuVariableType_in_mmuVariable679 = new BitSet(new long[]{0L, 128L});
    public static final BitSet FOLLOW_SEMI_in_mmuVariable681 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_ID_in_mmuVariableType699 = new BitSet(new long[]{65538L});
    public static final BitSet FOLLOW_DOT_in_mmuVariableType702 = new BitSet(new long[]{35184372088832L});
    public static final BitSet FOLLOW_MMU_ENTRY_in_mmuVariableType704 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_expr_in_mmuVariableType718 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_ID_in_mmuFunction735 = new BitSet(new long[]{64L});
    public static final BitSet FOLLOW_ASSIGN_in_mmuFunction737 = new BitSet(new long[]{4294967296L});
    public static final BitSet FOLLOW_LEFT_BRACE_in_mmuFunction740 = new BitSet(new long[]{1107044597760L, 425985L});
    public static final BitSet FOLLOW_sequence_in_mmuFunction743 = new BitSet(new long[]{0L, 1L});
    public static final BitSet FOLLOW_RIGHT_BRACE_in_mmuFunction745 = new BitSet(new long[]{2L});
    /**
     * Follow sets used only by synpred17_MmuParser_fragment. They hold the same values as the ID,
     * DOT and MMU_ENTRY sets of mmuVariableType, because the fragment re-runs that alternative's
     * token matches speculatively.
     */
    public static final BitSet FOLLOW_ID_in_synpred17_MmuParser699 = new BitSet(new long[]{65538L});
    public static final BitSet FOLLOW_DOT_in_synpred17_MmuParser702 = new BitSet(new long[]{35184372088832L});
    public static final BitSet FOLLOW_MMU_ENTRY_in_synpred17_MmuParser704 = new BitSet(new long[]{2L});

    /**
     * Exposes the delegate so runtime code that walks delegates can reach commonParser. A fresh
     * one-element array is returned on each call.
     */
    public ParserBase[] getDelegates() {
        return new ParserBase[] { this.commonParser };
    }

    /**
     * Starts with a new RecognizerSharedState, so backtracking depth, failure flag and follow
     * stack begin empty for this parser and its delegate.
     */
    public MmuParser(final TokenStream input) {
        this(input, new RecognizerSharedState());
    }

    /**
     * Passing an existing state lets other recognizers share one failure flag and follow stack.
     * The delegate built below receives this same state object rather than its own.
     */
    public MmuParser(final TokenStream input, final RecognizerSharedState state) {
        super(input, state);
        this.adaptor = new CommonTreeAdaptor();
        // The delegate is given this parser as its owner, together with the same input and state.
        // setTreeAdaptor later forwards any replacement adaptor to it, so both parsers keep
        // building nodes with one factory.
        this.commonParser = new MmuParser_CommonParser(input, state, this);
    }

    /**
     * Replaces the node factory in this parser and in the delegate together. Changing it between
     * rule calls would produce trees whose parts come from different adaptors, so set it before
     * parsing begins.
     */
    public void setTreeAdaptor(final TreeAdaptor adaptor) {
        this.adaptor = adaptor;
        this.commonParser.setTreeAdaptor(this.adaptor);
    }

    public TreeAdaptor getTreeAdaptor() {
        return this.adaptor;
    }

    /**
     * Consulted by the runtime when formatting error messages; see tokenNames for how its indices
     * line up with the type constants.
     */
    public String[] getTokenNames() {
        return MmuParser.tokenNames;
    }

    /**
     * Returns a constant path string naming the grammar source, available for diagnostics. No
     * method in this class reads it.
     */
    public String getGrammarFileName() {
        return "/home/developer/Documents/workspace/src/factory/trunk/microtesk/microtesk/src/main/java/plugins/mmu/ru/galrivex/microtesk/translator/mmu/grammar/MmuParser.g";
    }

    /**
     * Entry point. It parses zero or more declarations and then requires end of input, returning a
     * tree whose children are the declaration trees in source order. With exactly one declaration,
     * rulePostProcessing collapses the nil list root into that declaration's own tree. With
     * several declarations, the result stays a nil-rooted flat list.
     */
    public final startRule_return startRule() throws RecognitionException {
        final startRule_return retval = new startRule_return();
        // start is the first lookahead token, recorded before anything is consumed, so both the
        // normal tree and any error node span from this token.
        retval.start = this.input.LT(1);
        Object root_0 = null;
        Token EOF2 = null;
        declaration_return declaration1 = null;
        try {
            // A nil node serves only as a list holder: children are appended to it, and it is
            // unwrapped at the end if it holds a single child.
            root_0 = this.adaptor.nil();
            while (true) {
                // The default of 2 means "leave the loop"; it changes to 1 only when the next
                // token can begin a declaration.
                int alt1 = 2;
                final int LA1_0 = this.input.LA(1);
                // Types 42 to 44 and 50 are MMU, MMU_ADDRESS, MMU_BUFFER and MMU_SEGMENT, the four
                // tokens declaration can start with. Any other token ends the loop and is then
                // required to be EOF.
                if ((LA1_0 >= 42 && LA1_0 <= 44) || LA1_0 == 50) {
                    alt1 = 1;
                }
                switch (alt1) {
                    case 1: {
                        // Pushes the follow set for the declaration call. The decrement of
                        // state._fsp right after the call pops it again. The two must stay paired,
                        // or later error recovery would consult the wrong set.
                        this.pushFollow(MmuParser.FOLLOW_declaration_in_startRule86);
                        declaration1 = this.declaration();
                        --this.state._fsp;
                        // The failure flag is raised only while backtracking. The partial result
                        // is handed back unchanged, and the speculating caller rewinds the input.
                        if (this.state.failed) {
                            return retval;
                        }
                        // While backtracking no trees are built, so the loop continues without
                        // attaching a child.
                        if (this.state.backtracking != 0) {
                            continue;
                        }
                        this.adaptor.addChild(root_0, declaration1.getTree());
                        continue;
                    }
                    default: {
                        // Matches end of input. If a token that starts no declaration remains, for
                        // example a stray MMU_VAR after the last declaration, the mismatch is
                        // handled by the runtime's match recovery, which can throw into the catch
                        // below. Because declaration catches its own errors, this EOF match is the
                        // main source of exceptions reaching that catch.
                        EOF2 = (Token)this.match(this.input, -1, MmuParser.FOLLOW_EOF_in_startRule89);
                        if (this.state.failed) {
                            return retval;
                        }
                        // stop is the last consumed token, read with LT(-1) after the EOF match.
                        retval.stop = this.input.LT(-1);
                        if (this.state.backtracking == 0) {
                            // Unwraps the nil root when it has exactly one child, then stamps the
                            // token range so later stages can map the tree back to source
                            // positions.
                            retval.tree = this.adaptor.rulePostProcessing(root_0);
                            this.adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);
                            return retval;
                        }
                        return retval;
                    }
                }
            }
        }
        catch (RecognitionException re) {
            // Reports the error, lets the runtime skip tokens until one in the current follow sets
            // appears, and returns an error node covering start up to the last consumed token
            // instead of a normal tree. Every rule in this class ends with this same handler.
            this.reportError(re);
            this.recover(this.input, re);
            retval.tree = this.adaptor.errorNode(this.input, retval.start, this.input.LT(-1), re);
            return retval;
        }
    }

    /**
     * Chooses one of the four declaration kinds from its first token alone. Each alternative adds
     * exactly one keyword-rooted child to a nil root, so rulePostProcessing returns that child
     * itself and this layer adds no node of its own.
     */
    public final declaration_return declaration() throws RecognitionException {
        final declaration_return retval = new declaration_return();
        retval.start = this.input.LT(1);
        Object root_0 = null;
        address_return address2 = null;
        segment_return segment3 = null;
        buffer_return buffer4 = null;
        mmu_return mmu5 = null;
        try {
            int alt2 = 4;
            // One token of lookahead decides the kind: MMU_ADDRESS (43) goes to address,
            // MMU_SEGMENT (50) to segment, MMU_BUFFER (44) to buffer and MMU (42) to mmu.
            switch (this.input.LA(1)) {
                case 43: {
                    alt2 = 1;
                    break;
                }
                case 50: {
                    alt2 = 2;
                    break;
                }
                case 44: {
                    alt2 = 3;
                    break;
                }
                case 42: {
                    alt2 = 4;
                    break;
                }
                // Any other token cannot start a declaration. While backtracking the rule only
                // flags failure; otherwise it throws NoViableAltException for decision 2, which
                // the catch below turns into an error node. startRule calls here only after
                // checking the same four types, so within this class this path is reached only by
                // other callers of this public method.
                default: {
                    if (this.state.backtracking > 0) {
                        this.state.failed = true;
                        return retval;
                    }
                    throw new NoViableAltException("", 2, 0, this.input);
                }
            }
            switch (alt2) {
                case 1: {
                    // Each alternative starts its own nil list so the chosen sub-tree has a holder
                    // to be unwrapped from.
                    root_0 = this.adaptor.nil();
                    this.pushFollow(MmuParser.FOLLOW_address_in_declaration107);
                    address2 = this.address();
                    --this.state._fsp;
                    if (this.state.failed) {
                        return retval;
                    }
                    // The sub-tree is attached only outside backtracking. During speculation the
                    // sub-rule builds no tree, and there is nothing to attach.
                    if (this.state.backtracking == 0) {
                        this.adaptor.addChild(root_0, address2.getTree());
                        break;
                    }
                    break;
                }
                case 2: {
                    root_0 = this.adaptor.nil();
                    this.pushFollow(MmuParser.FOLLOW_segment_in_declaration115);
                    segment3 = this.segment();
                    --this.state._fsp;
                    if (this.state.failed) {
                        return retval;
                    }
                    if (this.state.backtracking == 0) {
                        this.adaptor.addChild(root_0, segment3.getTree());
                        break;
                    }
                    break;
                }
                case 3: {
                    root_0 = this.adaptor.nil();
                    this.pushFollow(MmuParser.FOLLOW_buffer_in_declaration123);
                    buffer4 = this.buffer();
                    --this.state._fsp;
                    if (this.state.failed) {
                        return retval;
                    }
                    if (this.state.backtracking == 0) {
                        this.adaptor.addChild(root_0, buffer4.getTree());
                        break;
                    }
                    break;
                }
                case 4: {
                    root_0 = this.adaptor.nil();
                    this.pushFollow(MmuParser.FOLLOW_mmu_in_declaration131);
                    mmu5 = this.mmu();
                    --this.state._fsp;
                    if (this.state.failed) {
                        return retval;
                    }
                    if (this.state.backtracking == 0) {
                        this.adaptor.addChild(root_0, mmu5.getTree());
                        break;
                    }
                    break;
                }
            }
            // Shared rule epilogue: record the last consumed token, then, outside backtracking,
            // finalise the tree and set its token span.
            retval.stop = this.input.LT(-1);
            if (this.state.backtracking == 0) {
                retval.tree = this.adaptor.rulePostProcessing(root_0);
                this.adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);
            }
        }
        catch (RecognitionException re) {
            this.reportError(re);
            this.recover(this.input, re);
            retval.tree = this.adaptor.errorNode(this.input, retval.start, this.input.LT(-1), re);
        }
        return retval;
    }

    /**
     * Parses MMU_ADDRESS ID LEFT_PARENTH expr RIGHT_PARENTH into a tree rooted at the MMU_ADDRESS
     * token. The ID and the expression tree are its two children. The parentheses are matched but
     * never become nodes.
     */
    public final address_return address() throws RecognitionException {
        final address_return retval = new address_return();
        retval.start = this.input.LT(1);
        Object root_0 = null;
        Token MMU_ADDRESS6 = null;
        Token ID7 = null;
        Token LEFT_PARENTH8 = null;
        Token RIGHT_PARENTH10 = null;
        MmuParser_CommonParser.expr_return expr9 = null;
        Object MMU_ADDRESS6_tree = null;
        Object ID7_tree = null;
        Object LEFT_PARENTH8_tree = null;
        Object RIGHT_PARENTH10_tree = null;
        try {
            root_0 = this.adaptor.nil();
            // On a mismatch while not backtracking, match recovers or throws into this rule's
            // catch. While backtracking it only sets state.failed, which the check below turns
            // into an early return.
            MMU_ADDRESS6 = (Token)this.match(this.input, 43, MmuParser.FOLLOW_MMU_ADDRESS_in_address152);
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                MMU_ADDRESS6_tree = this.adaptor.create(MMU_ADDRESS6);
                // becomeRoot makes the keyword node the parent of whatever root_0 already holds
                // (here an empty nil list), so every later addChild hangs beneath MMU_ADDRESS.
                root_0 = this.adaptor.becomeRoot(MMU_ADDRESS6_tree, root_0);
            }
            ID7 = (Token)this.match(this.input, 30, MmuParser.FOLLOW_ID_in_address155);
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                ID7_tree = this.adaptor.create(ID7);
                this.adaptor.addChild(root_0, ID7_tree);
            }
            // Parentheses are required but produce no node; only the tokens that carry information
            // stay in the tree.
            LEFT_PARENTH8 = (Token)this.match(this.input, 35, MmuParser.FOLLOW_LEFT_PARENTH_in_address157);
            if (this.state.failed) {
                return retval;
            }
            // expr resolves to the delegate through the forwarding method near the end of the
            // class. The set pushed here describes what may follow the expression in this rule,
            // for use if the delegate has to recover.
            this.pushFollow(MmuParser.FOLLOW_expr_in_address162);
            expr9 = this.expr();
            --this.state._fsp;
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                this.adaptor.addChild(root_0, expr9.getTree());
            }
            RIGHT_PARENTH10 = (Token)this.match(this.input, 67, MmuParser.FOLLOW_RIGHT_PARENTH_in_address164);
            if (this.state.failed) {
                return retval;
            }
            retval.stop = this.input.LT(-1);
            if (this.state.backtracking == 0) {
                retval.tree = this.adaptor.rulePostProcessing(root_0);
                this.adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);
            }
        }
        catch (RecognitionException re) {
            this.reportError(re);
            this.recover(this.input, re);
            retval.tree = this.adaptor.errorNode(this.input, retval.start, this.input.LT(-1), re);
        }
        return retval;
    }

    /**
     * Parses MMU_SEGMENT ID LEFT_PARENTH ID COLON ID RIGHT_PARENTH followed by a range clause. The
     * tree is rooted at MMU_SEGMENT, and its children are, in order: the first ID, the two IDs
     * around the colon, then the range tree. The colon and parentheses are dropped, so only
     * position distinguishes the three identifiers.
     */
    public final segment_return segment() throws RecognitionException {
        final segment_return retval = new segment_return();
        retval.start = this.input.LT(1);
        Object root_0 = null;
        Token MMU_SEGMENT11 = null;
        Token ID12 = null;
        Token LEFT_PARENTH13 = null;
        Token ID14 = null;
        Token COLON15 = null;
        Token ID16 = null;
        Token RIGHT_PARENTH17 = null;
        range_return range18 = null;
        Object MMU_SEGMENT11_tree = null;
        Object ID12_tree = null;
        Object LEFT_PARENTH13_tree = null;
        Object ID14_tree = null;
        Object COLON15_tree = null;
        Object ID16_tree = null;
        Object RIGHT_PARENTH17_tree = null;
        try {
            root_0 = this.adaptor.nil();
            MMU_SEGMENT11 = (Token)this.match(this.input, 50, MmuParser.FOLLOW_MMU_SEGMENT_in_segment190);
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                MMU_SEGMENT11_tree = this.adaptor.create(MMU_SEGMENT11);
                root_0 = this.adaptor.becomeRoot(MMU_SEGMENT11_tree, root_0);
            }
            ID12 = (Token)this.match(this.input, 30, MmuParser.FOLLOW_ID_in_segment193);
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                ID12_tree = this.adaptor.create(ID12);
                this.adaptor.addChild(root_0, ID12_tree);
            }
            LEFT_PARENTH13 = (Token)this.match(this.input, 35, MmuParser.FOLLOW_LEFT_PARENTH_in_segment195);
            if (this.state.failed) {
                return retval;
            }
            // This ID becomes the second child; the one after the colon becomes the third.
            ID14 = (Token)this.match(this.input, 30, MmuParser.FOLLOW_ID_in_segment198);
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                ID14_tree = this.adaptor.create(ID14);
                this.adaptor.addChild(root_0, ID14_tree);
            }
            COLON15 = (Token)this.match(this.input, 12, MmuParser.FOLLOW_COLON_in_segment200);
            if (this.state.failed) {
                return retval;
            }
            ID16 = (Token)this.match(this.input, 30, MmuParser.FOLLOW_ID_in_segment203);
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                ID16_tree = this.adaptor.create(ID16);
                this.adaptor.addChild(root_0, ID16_tree);
            }
            RIGHT_PARENTH17 = (Token)this.match(this.input, 67, MmuParser.FOLLOW_RIGHT_PARENTH_in_segment205);
            if (this.state.failed) {
                return retval;
            }
            // Exactly one range clause is required. If MMU_RANGE is missing, the failure happens
            // in range's first match and is reported and recovered inside range, which returns an
            // error node that is still attached here as the fourth child.
            this.pushFollow(MmuParser.FOLLOW_range_in_segment216);
            range18 = this.range();
            --this.state._fsp;
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                this.adaptor.addChild(root_0, range18.getTree());
            }
            retval.stop = this.input.LT(-1);
            if (this.state.backtracking == 0) {
                retval.tree = this.adaptor.rulePostProcessing(root_0);
                this.adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);
            }
        }
        catch (RecognitionException re) {
            this.reportError(re);
            this.recover(this.input, re);
            retval.tree = this.adaptor.errorNode(this.input, retval.start, this.input.LT(-1), re);
        }
        return retval;
    }

    /**
     * Parses MMU_RANGE ASSIGN LEFT_PARENTH expr COMMA expr RIGHT_PARENTH into (MMU_RANGE expr
     * expr). The two bounds keep their source order as first and second child. ASSIGN, COMMA and
     * the parentheses produce no nodes.
     */
    public final range_return range() throws RecognitionException {
        final range_return retval = new range_return();
        retval.start = this.input.LT(1);
        Object root_0 = null;
        Token MMU_RANGE19 = null;
        Token ASSIGN20 = null;
        Token LEFT_PARENTH21 = null;
        Token COMMA23 = null;
        Token RIGHT_PARENTH25 = null;
        MmuParser_CommonParser.expr_return expr22 = null;
        MmuParser_CommonParser.expr_return expr24 = null;
        Object MMU_RANGE19_tree = null;
        Object ASSIGN20_tree = null;
        Object LEFT_PARENTH21_tree = null;
        Object COMMA23_tree = null;
        Object RIGHT_PARENTH25_tree = null;
        try {
            root_0 = this.adaptor.nil();
            MMU_RANGE19 = (Token)this.match(this.input, 49, MmuParser.FOLLOW_MMU_RANGE_in_range235);
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                MMU_RANGE19_tree = this.adaptor.create(MMU_RANGE19);
                root_0 = this.adaptor.becomeRoot(MMU_RANGE19_tree, root_0);
            }
            // ASSIGN must follow MMU_RANGE directly; a mismatch here is reported before either
            // bound is read.
            ASSIGN20 = (Token)this.match(this.input, 6, MmuParser.FOLLOW_ASSIGN_in_range238);
            if (this.state.failed) {
                return retval;
            }
            LEFT_PARENTH21 = (Token)this.match(this.input, 35, MmuParser.FOLLOW_LEFT_PARENTH_in_range241);
            if (this.state.failed) {
                return retval;
            }
            this.pushFollow(MmuParser.FOLLOW_expr_in_range244);
            expr22 = this.expr();
            --this.state._fsp;
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                this.adaptor.addChild(root_0, expr22.getTree());
            }
            // A single COMMA separates the two bounds. There is no loop, so a third expression is
            // not accepted, and RIGHT_PARENTH must come next.
            COMMA23 = (Token)this.match(this.input, 13, MmuParser.FOLLOW_COMMA_in_range246);
            if (this.state.failed) {
                return retval;
            }
            this.pushFollow(MmuParser.FOLLOW_expr_in_range249);
            expr24 = this.expr();
            --this.state._fsp;
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                this.adaptor.addChild(root_0, expr24.getTree());
            }
            RIGHT_PARENTH25 = (Token)this.match(this.input, 67, MmuParser.FOLLOW_RIGHT_PARENTH_in_range251);
            if (this.state.failed) {
                return retval;
            }
            retval.stop = this.input.LT(-1);
            if (this.state.backtracking == 0) {
                retval.tree = this.adaptor.rulePostProcessing(root_0);
                this.adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);
            }
        }
        catch (RecognitionException re) {
            this.reportError(re);
            this.recover(this.input, re);
            retval.tree = this.adaptor.errorNode(this.input, retval.start, this.input.LT(-1), re);
        }
        return retval;
    }

    /**
     * Parses MMU_BUFFER ID ( ID COLON ID ), an optional MMU_VIEWOF ID, and any number of buffer
     * parameters into one tree rooted at MMU_BUFFER. The first three children are the three
     * identifiers. When the MMU_VIEWOF clause is present, its ID becomes a bare fourth child. Each
     * parameter then follows as a subtree rooted at its own keyword.
     */
    public final buffer_return buffer() throws RecognitionException {
        final buffer_return retval = new buffer_return();
        retval.start = this.input.LT(1);
        Object root_0 = null;
        Token MMU_BUFFER26 = null;
        Token ID27 = null;
        Token LEFT_PARENTH28 = null;
        Token ID29 = null;
        Token COLON30 = null;
        Token ID31 = null;
        Token RIGHT_PARENTH32 = null;
        Token MMU_VIEWOF33 = null;
        Token ID34 = null;
        bufferParameter_return bufferParameter35 = null;
        Object MMU_BUFFER26_tree = null;
        Object ID27_tree = null;
        Object LEFT_PARENTH28_tree = null;
        Object ID29_tree = null;
        Object COLON30_tree = null;
        Object ID31_tree = null;
        Object RIGHT_PARENTH32_tree = null;
        Object MMU_VIEWOF33_tree = null;
        Object ID34_tree = null;
        try {
            root_0 = this.adaptor.nil();
            MMU_BUFFER26 = (Token)this.match(this.input, 44, MmuParser.FOLLOW_MMU_BUFFER_in_buffer273);
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                MMU_BUFFER26_tree = this.adaptor.create(MMU_BUFFER26);
                root_0 = this.adaptor.becomeRoot(MMU_BUFFER26_tree, root_0);
            }
            ID27 = (Token)this.match(this.input, 30, MmuParser.FOLLOW_ID_in_buffer276);
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                ID27_tree = this.adaptor.create(ID27);
                this.adaptor.addChild(root_0, ID27_tree);
            }
            LEFT_PARENTH28 = (Token)this.match(this.input, 35, MmuParser.FOLLOW_LEFT_PARENTH_in_buffer278);
            if (this.state.failed) {
                return retval;
            }
            ID29 = (Token)this.match(this.input, 30, MmuParser.FOLLOW_ID_in_buffer281);
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                ID29_tree = this.adaptor.create(ID29);
                this.adaptor.addChild(root_0, ID29_tree);
            }
            COLON30 = (Token)this.match(this.input, 12, MmuParser.FOLLOW_COLON_in_buffer283);
            if (this.state.failed) {
                return retval;
            }
            ID31 = (Token)this.match(this.input, 30, MmuParser.FOLLOW_ID_in_buffer286);
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                ID31_tree = this.adaptor.create(ID31);
                this.adaptor.addChild(root_0, ID31_tree);
            }
            RIGHT_PARENTH32 = (Token)this.match(this.input, 67, MmuParser.FOLLOW_RIGHT_PARENTH_in_buffer288);
            if (this.state.failed) {
                return retval;
            }
            // The optional clause is chosen on one token: MMU_VIEWOF (53) enters it, and anything
            // else skips it.
            int alt3 = 2;
            final int LA3_0 = this.input.LA(1);
            if (LA3_0 == 53) {
                alt3 = 1;
            }
            switch (alt3) {
                case 1: {
                    // The MMU_VIEWOF keyword itself is not turned into a node. Only the ID after
                    // it is kept, so the clause shows up as an extra ID ahead of the parameter
                    // subtrees.
                    MMU_VIEWOF33 = (Token)this.match(this.input, 53, MmuParser.FOLLOW_MMU_VIEWOF_in_buffer292);
                    if (this.state.failed) {
                        return retval;
                    }
                    ID34 = (Token)this.match(this.input, 30, MmuParser.FOLLOW_ID_in_buffer295);
                    if (this.state.failed) {
                        return retval;
                    }
                    if (this.state.backtracking == 0) {
                        ID34_tree = this.adaptor.create(ID34);
                        this.adaptor.addChild(root_0, ID34_tree);
                    }
                    break;
                }
            }
            // Reads parameters until the next token starts none. There is no minimum, no fixed
            // order and no check against repeats, so two MMU_WAYS clauses both land in the tree in
            // source order.
            while (true) {
                int alt4 = 2;
                final int LA4_0 = this.input.LA(1);
                // Types 45 to 48, 51 and 54 are MMU_ENTRY, MMU_INDEX, MMU_MATCH, MMU_POLICY,
                // MMU_SETS and MMU_WAYS, the six starts accepted by bufferParameter.
                if ((LA4_0 >= 45 && LA4_0 <= 48) || LA4_0 == 51 || LA4_0 == 54) {
                    alt4 = 1;
                }
                switch (alt4) {
                    case 1: {
                        this.pushFollow(MmuParser.FOLLOW_bufferParameter_in_buffer308);
                        // Each parameter subtree arrives already unwrapped from bufferParameter's
                        // nil list, so it is attached directly under MMU_BUFFER.
                        bufferParameter35 = this.bufferParameter();
                        --this.state._fsp;
                        if (this.state.failed) {
                            return retval;
                        }
                        if (this.state.backtracking != 0) {
                            continue;
                        }
                        this.adaptor.addChild(root_0, bufferParameter35.getTree());
                        continue;
                    }
                    // The first token that starts no parameter ends the rule without being
                    // consumed. It is left for startRule, which expects another declaration or
                    // EOF.
                    default: {
                        retval.stop = this.input.LT(-1);
                        if (this.state.backtracking == 0) {
                            retval.tree = this.adaptor.rulePostProcessing(root_0);
                            this.adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);
                        }
                        return retval;
                    }
                }
            }
        }
        catch (RecognitionException re) {
            this.reportError(re);
            this.recover(this.input, re);
            retval.tree = this.adaptor.errorNode(this.input, retval.start, this.input.LT(-1), re);
        }
        return retval;
    }

    /**
     * Dispatches on one keyword to the six parameter rules and returns the chosen subtree
     * unchanged, since the nil root here receives that one child.
     */
    public final bufferParameter_return bufferParameter() throws RecognitionException {
        final bufferParameter_return retval = new bufferParameter_return();
        retval.start = this.input.LT(1);
        Object root_0 = null;
        ways_return ways36 = null;
        sets_return sets37 = null;
        entry_return entry38 = null;
        index_return index39 = null;
        match_return match40 = null;
        policy_return policy41 = null;
        try {
            int alt5 = 6;
            // Type to rule: MMU_WAYS (54) to ways, MMU_SETS (51) to sets, MMU_ENTRY (45) to entry,
            // MMU_INDEX (46) to index, MMU_MATCH (47) to match, MMU_POLICY (48) to policy.
            switch (this.input.LA(1)) {
                case 54: {
                    alt5 = 1;
                    break;
                }
                case 51: {
                    alt5 = 2;
                    break;
                }
                case 45: {
                    alt5 = 3;
                    break;
                }
                case 46: {
                    alt5 = 4;
                    break;
                }
                case 47: {
                    alt5 = 5;
                    break;
                }
                case 48: {
                    alt5 = 6;
                    break;
                }
                // Same failure pattern as declaration: flag failure while backtracking, otherwise
                // throw NoViableAltException for decision 5. buffer calls in only after checking
                // the same six types.
                default: {
                    if (this.state.backtracking > 0) {
                        this.state.failed = true;
                        return retval;
                    }
                    throw new NoViableAltException("", 5, 0, this.input);
                }
            }
            switch (alt5) {
                case 1: {
                    root_0 = this.adaptor.nil();
                    this.pushFollow(MmuParser.FOLLOW_ways_in_bufferParameter327);
                    ways36 = this.ways();
                    --this.state._fsp;
                    if (this.state.failed) {
                        return retval;
                    }
                    if (this.state.backtracking == 0) {
                        this.adaptor.addChild(root_0, ways36.getTree());
                        break;
                    }
                    break;
                }
                case 2: {
                    root_0 = this.adaptor.nil();
                    this.pushFollow(MmuParser.FOLLOW_sets_in_bufferParameter335);
                    sets37 = this.sets();
                    --this.state._fsp;
                    if (this.state.failed) {
                        return retval;
                    }
                    if (this.state.backtracking == 0) {
                        this.adaptor.addChild(root_0, sets37.getTree());
                        break;
                    }
                    break;
                }
                case 3: {
                    root_0 = this.adaptor.nil();
                    this.pushFollow(MmuParser.FOLLOW_entry_in_bufferParameter343);
                    entry38 = this.entry();
                    --this.state._fsp;
                    if (this.state.failed) {
                        return retval;
                    }
                    if (this.state.backtracking == 0) {
                        this.adaptor.addChild(root_0, entry38.getTree());
                        break;
                    }
                    break;
                }
                case 4: {
                    root_0 = this.adaptor.nil();
                    this.pushFollow(MmuParser.FOLLOW_index_in_bufferParameter351);
                    index39 = this.index();
                    --this.state._fsp;
                    if (this.state.failed) {
                        return retval;
                    }
                    if (this.state.backtracking == 0) {
                        this.adaptor.addChild(root_0, index39.getTree());
                        break;
                    }
                    break;
                }
                case 5: {
                    root_0 = this.adaptor.nil();
                    this.pushFollow(MmuParser.FOLLOW_match_in_bufferParameter359);
                    match40 = this.match();
                    --this.state._fsp;
                    if (this.state.failed) {
                        return retval;
                    }
                    if (this.state.backtracking == 0) {
                        this.adaptor.addChild(root_0, match40.getTree());
                        break;
                    }
                    break;
                }
                case 6: {
                    root_0 = this.adaptor.nil();
                    this.pushFollow(MmuParser.FOLLOW_policy_in_bufferParameter367);
                    policy41 = this.policy();
                    --this.state._fsp;
                    if (this.state.failed) {
                        return retval;
                    }
                    if (this.state.backtracking == 0) {
                        this.adaptor.addChild(root_0, policy41.getTree());
                        break;
                    }
                    break;
                }
            }
            retval.stop = this.input.LT(-1);
            if (this.state.backtracking == 0) {
                retval.tree = this.adaptor.rulePostProcessing(root_0);
                this.adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);
            }
        }
        catch (RecognitionException re) {
            this.reportError(re);
            this.recover(this.input, re);
            retval.tree = this.adaptor.errorNode(this.input, retval.start, this.input.LT(-1), re);
        }
        return retval;
    }

    /**
     * Parses MMU_WAYS ASSIGN expr into (MMU_WAYS expr). Any expression the delegate's expr rule
     * accepts becomes the single child.
     */
    public final ways_return ways() throws RecognitionException {
        final ways_return retval = new ways_return();
        retval.start = this.input.LT(1);
        Object root_0 = null;
        Token MMU_WAYS42 = null;
        Token ASSIGN43 = null;
        MmuParser_CommonParser.expr_return expr44 = null;
        Object MMU_WAYS42_tree = null;
        Object ASSIGN43_tree = null;
        try {
            root_0 = this.adaptor.nil();
            MMU_WAYS42 = (Token)this.match(this.input, 54, MmuParser.FOLLOW_MMU_WAYS_in_ways386);
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                MMU_WAYS42_tree = this.adaptor.create(MMU_WAYS42);
                root_0 = this.adaptor.becomeRoot(MMU_WAYS42_tree, root_0);
            }
            ASSIGN43 = (Token)this.match(this.input, 6, MmuParser.FOLLOW_ASSIGN_in_ways389);
            if (this.state.failed) {
                return retval;
            }
            this.pushFollow(MmuParser.FOLLOW_expr_in_ways392);
            expr44 = this.expr();
            --this.state._fsp;
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                this.adaptor.addChild(root_0, expr44.getTree());
            }
            retval.stop = this.input.LT(-1);
            if (this.state.backtracking == 0) {
                retval.tree = this.adaptor.rulePostProcessing(root_0);
                this.adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);
            }
        }
        catch (RecognitionException re) {
            this.reportError(re);
            this.recover(this.input, re);
            retval.tree = this.adaptor.errorNode(this.input, retval.start, this.input.LT(-1), re);
        }
        return retval;
    }

    /**
     * Same shape as ways, with MMU_SETS (51) as the root: (MMU_SETS expr).
     */
    public final sets_return sets() throws RecognitionException {
        final sets_return retval = new sets_return();
        retval.start = this.input.LT(1);
        Object root_0 = null;
        Token MMU_SETS45 = null;
        Token ASSIGN46 = null;
        MmuParser_CommonParser.expr_return expr47 = null;
        Object MMU_SETS45_tree = null;
        Object ASSIGN46_tree = null;
        try {
            root_0 = this.adaptor.nil();
            MMU_SETS45 = (Token)this.match(this.input, 51, MmuParser.FOLLOW_MMU_SETS_in_sets411);
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                MMU_SETS45_tree = this.adaptor.create(MMU_SETS45);
                root_0 = this.adaptor.becomeRoot(MMU_SETS45_tree, root_0);
            }
            ASSIGN46 = (Token)this.match(this.input, 6, MmuParser.FOLLOW_ASSIGN_in_sets414);
            if (this.state.failed) {
                return retval;
            }
            this.pushFollow(MmuParser.FOLLOW_expr_in_sets417);
            expr47 = this.expr();
            --this.state._fsp;
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                this.adaptor.addChild(root_0, expr47.getTree());
            }
            retval.stop = this.input.LT(-1);
            if (this.state.backtracking == 0) {
                retval.tree = this.adaptor.rulePostProcessing(root_0);
                this.adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);
            }
        }
        catch (RecognitionException re) {
            this.reportError(re);
            this.recover(this.input, re);
            retval.tree = this.adaptor.errorNode(this.input, retval.start, this.input.LT(-1), re);
        }
        return retval;
    }

    /**
     * Parses MMU_ENTRY ASSIGN LEFT_PARENTH field (COMMA field)* RIGHT_PARENTH, requiring at least
     * one field. Each field returns a rootless list, and adding a nil-rooted list as a child
     * splices in its elements, so the result is flat. For example, fields a:e1 and b:e2=e3 give
     * (MMU_ENTRY a e1 b e2 e3).
     */
    public final entry_return entry() throws RecognitionException {
        final entry_return retval = new entry_return();
        retval.start = this.input.LT(1);
        Object root_0 = null;
        Token MMU_ENTRY48 = null;
        Token ASSIGN49 = null;
        Token LEFT_PARENTH50 = null;
        Token COMMA52 = null;
        Token RIGHT_PARENTH54 = null;
        field_return field51 = null;
        field_return field53 = null;
        Object MMU_ENTRY48_tree = null;
        Object ASSIGN49_tree = null;
        Object LEFT_PARENTH50_tree = null;
        Object COMMA52_tree = null;
        Object RIGHT_PARENTH54_tree = null;
        try {
            root_0 = this.adaptor.nil();
            MMU_ENTRY48 = (Token)this.match(this.input, 45, MmuParser.FOLLOW_MMU_ENTRY_in_entry436);
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                MMU_ENTRY48_tree = this.adaptor.create(MMU_ENTRY48);
                root_0 = this.adaptor.becomeRoot(MMU_ENTRY48_tree, root_0);
            }
            ASSIGN49 = (Token)this.match(this.input, 6, MmuParser.FOLLOW_ASSIGN_in_entry439);
            if (this.state.failed) {
                return retval;
            }
            LEFT_PARENTH50 = (Token)this.match(this.input, 35, MmuParser.FOLLOW_LEFT_PARENTH_in_entry442);
            if (this.state.failed) {
                return retval;
            }
            this.pushFollow(MmuParser.FOLLOW_field_in_entry445);
            // The first field is mandatory, so an empty pair of parentheses fails inside field,
            // where ID is expected.
            field51 = this.field();
            --this.state._fsp;
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                this.adaptor.addChild(root_0, field51.getTree());
            }
            // Continues while the next token is COMMA (13); any other token leaves the loop and
            // must be RIGHT_PARENTH. A trailing comma before the parenthesis therefore leads field
            // to expect an ID that is not there.
            while (true) {
                int alt7 = 2;
                final int LA7_0 = this.input.LA(1);
                if (LA7_0 == 13) {
                    alt7 = 1;
                }
                switch (alt7) {
                    case 1: {
                        COMMA52 = (Token)this.match(this.input, 13, MmuParser.FOLLOW_COMMA_in_entry448);
                        if (this.state.failed) {
                            return retval;
                        }
                        this.pushFollow(MmuParser.FOLLOW_field_in_entry451);
                        field53 = this.field();
                        --this.state._fsp;
                        if (this.state.failed) {
                            return retval;
                        }
                        if (this.state.backtracking != 0) {
                            continue;
                        }
                        this.adaptor.addChild(root_0, field53.getTree());
                        continue;
                    }
                    default: {
                        // The closing parenthesis is the only way out of the field loop; like the
                        // other punctuation, it adds no node.
                        RIGHT_PARENTH54 = (Token)this.match(this.input, 67, MmuParser.FOLLOW_RIGHT_PARENTH_in_entry455);
                        if (this.state.failed) {
                            return retval;
                        }
                        retval.stop = this.input.LT(-1);
                        if (this.state.backtracking == 0) {
                            retval.tree = this.adaptor.rulePostProcessing(root_0);
                            this.adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);
                            return retval;
                        }
                        return retval;
                    }
                }
            }
        }
        catch (RecognitionException re) {
            this.reportError(re);
            this.recover(this.input, re);
            retval.tree = this.adaptor.errorNode(this.input, retval.start, this.input.LT(-1), re);
            return retval;
        }
    }

    /**
     * Parses ID COLON expr with an optional ASSIGN expr and returns the parts as a nil-rooted list
     * with no keyword node: either two elements (ID, expr) or three (ID, expr, expr). Because at
     * least two elements are present, the nil root is not collapsed, which is why entry receives
     * the elements spliced in rather than one subtree.
     */
    public final field_return field() throws RecognitionException {
        final field_return retval = new field_return();
        retval.start = this.input.LT(1);
        Object root_0 = null;
        Token ID55 = null;
        Token COLON56 = null;
        Token ASSIGN58 = null;
        MmuParser_CommonParser.expr_return expr57 = null;
        MmuParser_CommonParser.expr_return expr59 = null;
        Object ID55_tree = null;
        Object COLON56_tree = null;
        Object ASSIGN58_tree = null;
        try {
            root_0 = this.adaptor.nil();
            // The field name is the first list element; the COLON after it is matched and dropped.
            ID55 = (Token)this.match(this.input, 30, MmuParser.FOLLOW_ID_in_field473);
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                ID55_tree = this.adaptor.create(ID55);
                this.adaptor.addChild(root_0, ID55_tree);
            }
            COLON56 = (Token)this.match(this.input, 12, MmuParser.FOLLOW_COLON_in_field475);
            if (this.state.failed) {
                return retval;
            }
            this.pushFollow(MmuParser.FOLLOW_expr_in_field478);
            expr57 = this.expr();
            --this.state._fsp;
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                this.adaptor.addChild(root_0, expr57.getTree());
            }
            // The second expression is taken only when the next token is ASSIGN (6); otherwise the
            // field ends after its first expression, and entry sees a two-element group.
            int alt8 = 2;
            final int LA8_0 = this.input.LA(1);
            if (LA8_0 == 6) {
                alt8 = 1;
            }
            switch (alt8) {
                case 1: {
                    ASSIGN58 = (Token)this.match(this.input, 6, MmuParser.FOLLOW_ASSIGN_in_field481);
                    if (this.state.failed) {
                        return retval;
                    }
                    this.pushFollow(MmuParser.FOLLOW_expr_in_field484);
                    expr59 = this.expr();
                    --this.state._fsp;
                    if (this.state.failed) {
                        return retval;
                    }
                    if (this.state.backtracking == 0) {
                        this.adaptor.addChild(root_0, expr59.getTree());
                        break;
                    }
                    break;
                }
            }
            retval.stop = this.input.LT(-1);
            if (this.state.backtracking == 0) {
                retval.tree = this.adaptor.rulePostProcessing(root_0);
                this.adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);
            }
        }
        catch (RecognitionException re) {
            this.reportError(re);
            this.recover(this.input, re);
            retval.tree = this.adaptor.errorNode(this.input, retval.start, this.input.LT(-1), re);
        }
        return retval;
    }

    /**
     * Same shape as ways, with MMU_INDEX (46) as the root: (MMU_INDEX expr).
     */
    public final index_return index() throws RecognitionException {
        final index_return retval = new index_return();
        retval.start = this.input.LT(1);
        Object root_0 = null;
        Token MMU_INDEX60 = null;
        Token ASSIGN61 = null;
        MmuParser_CommonParser.expr_return expr62 = null;
        Object MMU_INDEX60_tree = null;
        Object ASSIGN61_tree = null;
        try {
            root_0 = this.adaptor.nil();
            MMU_INDEX60 = (Token)this.match(this.input, 46, MmuParser.FOLLOW_MMU_INDEX_in_index505);
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                MMU_INDEX60_tree = this.adaptor.create(MMU_INDEX60);
                root_0 = this.adaptor.becomeRoot(MMU_INDEX60_tree, root_0);
            }
            ASSIGN61 = (Token)this.match(this.input, 6, MmuParser.FOLLOW_ASSIGN_in_index508);
            if (this.state.failed) {
                return retval;
            }
            this.pushFollow(MmuParser.FOLLOW_expr_in_index511);
            expr62 = this.expr();
            --this.state._fsp;
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                this.adaptor.addChild(root_0, expr62.getTree());
            }
            retval.stop = this.input.LT(-1);
            if (this.state.backtracking == 0) {
                retval.tree = this.adaptor.rulePostProcessing(root_0);
                this.adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);
            }
        }
        catch (RecognitionException re) {
            this.reportError(re);
            this.recover(this.input, re);
            retval.tree = this.adaptor.errorNode(this.input, retval.start, this.input.LT(-1), re);
        }
        return retval;
    }

    /**
     * Rule for MMU_MATCH ASSIGN expr, giving (MMU_MATCH expr). This no-argument method sits beside
     * the inherited match(input, type, follow) used for single tokens. Java tells them apart by
     * their parameter lists, so a rename of either must keep the other's calls intact.
     */
    public final match_return match() throws RecognitionException {
        final match_return retval = new match_return();
        retval.start = this.input.LT(1);
        Object root_0 = null;
        Token MMU_MATCH63 = null;
        Token ASSIGN64 = null;
        MmuParser_CommonParser.expr_return expr65 = null;
        Object MMU_MATCH63_tree = null;
        Object ASSIGN64_tree = null;
        try {
            root_0 = this.adaptor.nil();
            MMU_MATCH63 = (Token)this.match(this.input, 47, MmuParser.FOLLOW_MMU_MATCH_in_match530);
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                MMU_MATCH63_tree = this.adaptor.create(MMU_MATCH63);
                root_0 = this.adaptor.becomeRoot(MMU_MATCH63_tree, root_0);
            }
            ASSIGN64 = (Token)this.match(this.input, 6, MmuParser.FOLLOW_ASSIGN_in_match533);
            if (this.state.failed) {
                return retval;
            }
            this.pushFollow(MmuParser.FOLLOW_expr_in_match536);
            expr65 = this.expr();
            --this.state._fsp;
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                this.adaptor.addChild(root_0, expr65.getTree());
            }
            retval.stop = this.input.LT(-1);
            if (this.state.backtracking == 0) {
                retval.tree = this.adaptor.rulePostProcessing(root_0);
                this.adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);
            }
        }
        catch (RecognitionException re) {
            this.reportError(re);
            this.recover(this.input, re);
            retval.tree = this.adaptor.errorNode(this.input, retval.start, this.input.LT(-1), re);
        }
        return retval;
    }

    /**
     * Parses MMU_POLICY ASSIGN ID into (MMU_POLICY ID). Unlike the other parameters, the value
     * must be a single identifier, not an expression.
     */
    public final policy_return policy() throws RecognitionException {
        final policy_return retval = new policy_return();
        retval.start = this.input.LT(1);
        Object root_0 = null;
        Token MMU_POLICY66 = null;
        Token ASSIGN67 = null;
        Token ID68 = null;
        Object MMU_POLICY66_tree = null;
        Object ASSIGN67_tree = null;
        Object ID68_tree = null;
        try {
            root_0 = this.adaptor.nil();
            MMU_POLICY66 = (Token)this.match(this.input, 48, MmuParser.FOLLOW_MMU_POLICY_in_policy555);
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                MMU_POLICY66_tree = this.adaptor.create(MMU_POLICY66);
                root_0 = this.adaptor.becomeRoot(MMU_POLICY66_tree, root_0);
            }
            ASSIGN67 = (Token)this.match(this.input, 6, MmuParser.FOLLOW_ASSIGN_in_policy558);
            if (this.state.failed) {
                return retval;
            }
            // Only an ID (30) is accepted after ASSIGN; a number or other expression here is a
            // mismatch.
            ID68 = (Token)this.match(this.input, 30, MmuParser.FOLLOW_ID_in_policy561);
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                ID68_tree = this.adaptor.create(ID68);
                this.adaptor.addChild(root_0, ID68_tree);
            }
            retval.stop = this.input.LT(-1);
            if (this.state.backtracking == 0) {
                retval.tree = this.adaptor.rulePostProcessing(root_0);
                this.adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);
            }
        }
        catch (RecognitionException re) {
            this.reportError(re);
            this.recover(this.input, re);
            retval.tree = this.adaptor.errorNode(this.input, retval.start, this.input.LT(-1), re);
        }
        return retval;
    }

    /**
     * Parses MMU ID ( ID COLON ID ) ASSIGN ( ID COLON expr ), then zero or more variable
     * declarations and zero or more functions, into one tree rooted at the MMU token. Children in
     * order: four IDs, the expression, each mmuVariable subtree, then each function's ID and
     * sequence spliced in flat. Variables must all precede functions.
     */
    public final mmu_return mmu() throws RecognitionException {
        final mmu_return retval = new mmu_return();
        retval.start = this.input.LT(1);
        Object root_0 = null;
        Token MMU69 = null;
        Token ID70 = null;
        Token LEFT_PARENTH71 = null;
        Token ID72 = null;
        Token COLON73 = null;
        Token ID74 = null;
        Token RIGHT_PARENTH75 = null;
        Token ASSIGN76 = null;
        Token LEFT_PARENTH77 = null;
        Token ID78 = null;
        Token COLON79 = null;
        Token RIGHT_PARENTH81 = null;
        MmuParser_CommonParser.expr_return expr80 = null;
        mmuVariable_return mmuVariable82 = null;
        mmuFunction_return mmuFunction83 = null;
        Object MMU69_tree = null;
        Object ID70_tree = null;
        Object LEFT_PARENTH71_tree = null;
        Object ID72_tree = null;
        Object COLON73_tree = null;
        Object ID74_tree = null;
        Object RIGHT_PARENTH75_tree = null;
        Object ASSIGN76_tree = null;
        Object LEFT_PARENTH77_tree = null;
        Object ID78_tree = null;
        Object COLON79_tree = null;
        Object RIGHT_PARENTH81_tree = null;
        try {
            root_0 = this.adaptor.nil();
            MMU69 = (Token)this.match(this.input, 42, MmuParser.FOLLOW_MMU_in_mmu582);
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                MMU69_tree = this.adaptor.create(MMU69);
                root_0 = this.adaptor.becomeRoot(MMU69_tree, root_0);
            }
            ID70 = (Token)this.match(this.input, 30, MmuParser.FOLLOW_ID_in_mmu585);
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                ID70_tree = this.adaptor.create(ID70);
                this.adaptor.addChild(root_0, ID70_tree);
            }
            LEFT_PARENTH71 = (Token)this.match(this.input, 35, MmuParser.FOLLOW_LEFT_PARENTH_in_mmu587);
            if (this.state.failed) {
                return retval;
            }
            ID72 = (Token)this.match(this.input, 30, MmuParser.FOLLOW_ID_in_mmu590);
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                ID72_tree = this.adaptor.create(ID72);
                this.adaptor.addChild(root_0, ID72_tree);
            }
            COLON73 = (Token)this.match(this.input, 12, MmuParser.FOLLOW_COLON_in_mmu592);
            if (this.state.failed) {
                return retval;
            }
            ID74 = (Token)this.match(this.input, 30, MmuParser.FOLLOW_ID_in_mmu595);
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                ID74_tree = this.adaptor.create(ID74);
                this.adaptor.addChild(root_0, ID74_tree);
            }
            RIGHT_PARENTH75 = (Token)this.match(this.input, 67, MmuParser.FOLLOW_RIGHT_PARENTH_in_mmu597);
            if (this.state.failed) {
                return retval;
            }
            // After the first group, ASSIGN introduces a second parenthesised ID COLON expr group.
            // Its ID becomes the fourth child and its expression the fifth.
            ASSIGN76 = (Token)this.match(this.input, 6, MmuParser.FOLLOW_ASSIGN_in_mmu600);
            if (this.state.failed) {
                return retval;
            }
            LEFT_PARENTH77 = (Token)this.match(this.input, 35, MmuParser.FOLLOW_LEFT_PARENTH_in_mmu617);
            if (this.state.failed) {
                return retval;
            }
            ID78 = (Token)this.match(this.input, 30, MmuParser.FOLLOW_ID_in_mmu620);
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                ID78_tree = this.adaptor.create(ID78);
                this.adaptor.addChild(root_0, ID78_tree);
            }
            COLON79 = (Token)this.match(this.input, 12, MmuParser.FOLLOW_COLON_in_mmu622);
            if (this.state.failed) {
                return retval;
            }
            this.pushFollow(MmuParser.FOLLOW_expr_in_mmu625);
            // The set pushed here describes what may follow this expression inside the second
            // group.
            expr80 = this.expr();
            --this.state._fsp;
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                this.adaptor.addChild(root_0, expr80.getTree());
            }
            RIGHT_PARENTH81 = (Token)this.match(this.input, 67, MmuParser.FOLLOW_RIGHT_PARENTH_in_mmu627);
            if (this.state.failed) {
                return retval;
            }
            // First loop: one mmuVariable for each MMU_VAR (52) token in front.
            while (true) {
                int alt9 = 2;
                final int LA9_0 = this.input.LA(1);
                if (LA9_0 == 52) {
                    alt9 = 1;
                }
                switch (alt9) {
                    case 1: {
                        this.pushFollow(MmuParser.FOLLOW_mmuVariable_in_mmu639);
                        mmuVariable82 = this.mmuVariable();
                        --this.state._fsp;
                        if (this.state.failed) {
                            return retval;
                        }
                        if (this.state.backtracking != 0) {
                            continue;
                        }
                        this.adaptor.addChild(root_0, mmuVariable82.getTree());
                        continue;
                    }
                    default: {
                        // Second loop, entered once the variable loop ends: one mmuFunction for
                        // each leading ID (30). A later MMU_VAR leaves this loop and the rule;
                        // startRule then finds a token that starts no declaration and expects EOF
                        // there instead.
                        while (true) {
                            int alt10 = 2;
                            final int LA10_0 = this.input.LA(1);
                            if (LA10_0 == 30) {
                                alt10 = 1;
                            }
                            switch (alt10) {
                                case 1: {
                                    this.pushFollow(MmuParser.FOLLOW_mmuFunction_in_mmu652);
                                    mmuFunction83 = this.mmuFunction();
                                    --this.state._fsp;
                                    if (this.state.failed) {
                                        return retval;
                                    }
                                    if (this.state.backtracking != 0) {
                                        continue;
                                    }
                                    // mmuFunction returns a two-element nil list, so this addChild
                                    // splices the function name and its sequence tree into the MMU
                                    // node as two separate children.
                                    this.adaptor.addChild(root_0, mmuFunction83.getTree());
                                    continue;
                                }
                                default: {
                                    // Normal exit happens only here, when neither an MMU_VAR nor
                                    // an ID is next.
                                    retval.stop = this.input.LT(-1);
                                    if (this.state.backtracking == 0) {
                                        retval.tree = this.adaptor.rulePostProcessing(root_0);
                                        this.adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);
                                        return retval;
                                    }
                                    return retval;
                                }
                            }
                        }
                    }
                }
            }
        }
        catch (RecognitionException re) {
            this.reportError(re);
            this.recover(this.input, re);
            retval.tree = this.adaptor.errorNode(this.input, retval.start, this.input.LT(-1), re);
            return retval;
        }
    }

    /**
     * Parses MMU_VAR ID COLON type SEMI into (MMU_VAR ID type). The semicolon is required but not
     * kept, and the type subtree is whatever mmuVariableType returns: a bare ID or an expression
     * tree.
     */
    public final mmuVariable_return mmuVariable() throws RecognitionException {
        final mmuVariable_return retval = new mmuVariable_return();
        retval.start = this.input.LT(1);
        Object root_0 = null;
        Token MMU_VAR84 = null;
        Token ID85 = null;
        Token COLON86 = null;
        Token SEMI88 = null;
        mmuVariableType_return mmuVariableType87 = null;
        Object MMU_VAR84_tree = null;
        Object ID85_tree = null;
        Object COLON86_tree = null;
        Object SEMI88_tree = null;
        try {
            root_0 = this.adaptor.nil();
            MMU_VAR84 = (Token)this.match(this.input, 52, MmuParser.FOLLOW_MMU_VAR_in_mmuVariable671);
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                MMU_VAR84_tree = this.adaptor.create(MMU_VAR84);
                root_0 = this.adaptor.becomeRoot(MMU_VAR84_tree, root_0);
            }
            ID85 = (Token)this.match(this.input, 30, MmuParser.FOLLOW_ID_in_mmuVariable674);
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                ID85_tree = this.adaptor.create(ID85);
                this.adaptor.addChild(root_0, ID85_tree);
            }
            COLON86 = (Token)this.match(this.input, 12, MmuParser.FOLLOW_COLON_in_mmuVariable676);
            if (this.state.failed) {
                return retval;
            }
            // The type after the colon is parsed by mmuVariableType, which may run a speculative
            // predicate before consuming anything.
            this.pushFollow(MmuParser.FOLLOW_mmuVariableType_in_mmuVariable679);
            mmuVariableType87 = this.mmuVariableType();
            --this.state._fsp;
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                this.adaptor.addChild(root_0, mmuVariableType87.getTree());
            }
            // SEMI (71) terminates each variable declaration, so the mmu loop then sees either the
            // next MMU_VAR or a function's ID.
            SEMI88 = (Token)this.match(this.input, 71, MmuParser.FOLLOW_SEMI_in_mmuVariable681);
            if (this.state.failed) {
                return retval;
            }
            retval.stop = this.input.LT(-1);
            if (this.state.backtracking == 0) {
                retval.tree = this.adaptor.rulePostProcessing(root_0);
                this.adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);
            }
        }
        catch (RecognitionException re) {
            this.reportError(re);
            this.recover(this.input, re);
            retval.tree = this.adaptor.errorNode(this.input, retval.start, this.input.LT(-1), re);
        }
        return retval;
    }

    /**
     * Parses a variable's type: either an identifier optionally followed by DOT MMU_ENTRY, or a
     * general expression. When the first token is an ID, the choice is made by
     * synpred17_MmuParser, which tries the first form speculatively and rewinds. Other first
     * tokens are checked against the set that can begin an expression.
     */
    public final mmuVariableType_return mmuVariableType() throws RecognitionException {
        final mmuVariableType_return retval = new mmuVariableType_return();
        retval.start = this.input.LT(1);
        Object root_0 = null;
        Token ID89 = null;
        Token DOT90 = null;
        Token MMU_ENTRY91 = null;
        MmuParser_CommonParser.expr_return expr92 = null;
        Object ID89_tree = null;
        Object DOT90_tree = null;
        Object MMU_ENTRY91_tree = null;
        // Token streams for the rewrite in the first alternative. Matched tokens are collected
        // here instead of being attached directly, and the rewrite then picks which of them go
        // into the tree.
        final RewriteRuleTokenStream stream_ID = new RewriteRuleTokenStream(this.adaptor, "token ID");
        final RewriteRuleTokenStream stream_DOT = new RewriteRuleTokenStream(this.adaptor, "token DOT");
        final RewriteRuleTokenStream stream_MMU_ENTRY = new RewriteRuleTokenStream(this.adaptor, "token MMU_ENTRY");
        try {
            int alt11 = 2;
            final int LA11_0 = this.input.LA(1);
            if (LA11_0 == 30) {
                final int LA11_2 = this.input.LA(2);
                // Runs the first alternative's token sequence speculatively. Success selects it;
                // failure falls back to parsing an expression that starts with the same ID.
                if (this.synpred17_MmuParser()) {
                    alt11 = 1;
                }
                else {
                    alt11 = 2;
                }
            }
            else if (LA11_0 != 7 && (LA11_0 < 10 || LA11_0 > 11) && LA11_0 != 27 && (LA11_0 < 31 || LA11_0 > 32) && LA11_0 != 35 && LA11_0 != 41 && LA11_0 != 60 && LA11_0 != 62 && LA11_0 != 78) {
                if (this.state.backtracking > 0) {
                    this.state.failed = true;
                    return retval;
                }
                throw new NoViableAltException("", 11, 0, this.input);
            }
            switch (alt11) {
                case 1: {
                    // Outside backtracking, the ID goes into stream_ID instead of a tree; the
                    // rewrite below takes it from there.
                    ID89 = (Token)this.match(this.input, 30, MmuParser.FOLLOW_ID_in_mmuVariableType699);
                    if (this.state.failed) {
                        return retval;
                    }
                    if (this.state.backtracking == 0) {
                        stream_ID.add(ID89);
                    }
                    int alt12 = 2;
                    final int LA12_0 = this.input.LA(1);
                    // DOT (16) is the only trigger for the suffix, and once DOT is matched,
                    // MMU_ENTRY (45) must follow.
                    if (LA12_0 == 16) {
                        alt12 = 1;
                    }
                    switch (alt12) {
                        case 1: {
                            DOT90 = (Token)this.match(this.input, 16, MmuParser.FOLLOW_DOT_in_mmuVariableType702);
                            if (this.state.failed) {
                                return retval;
                            }
                            if (this.state.backtracking == 0) {
                                stream_DOT.add(DOT90);
                            }
                            MMU_ENTRY91 = (Token)this.match(this.input, 45, MmuParser.FOLLOW_MMU_ENTRY_in_mmuVariableType704);
                            if (this.state.failed) {
                                return retval;
                            }
                            if (this.state.backtracking == 0) {
                                stream_MMU_ENTRY.add(MMU_ENTRY91);
                                break;
                            }
                            break;
                        }
                    }
                    // Rewrite step: a new nil root receives only the next node from the ID stream,
                    // so the DOT and MMU_ENTRY tokens are consumed but absent from the tree. For
                    // input X DOT MMU_ENTRY, the list holds just X, and rulePostProcessing unwraps
                    // it to that single ID node.
                    if (this.state.backtracking == 0) {
                        retval.tree = root_0;
                        final RewriteRuleSubtreeStream stream_retval = new RewriteRuleSubtreeStream(this.adaptor, "rule retval", (retval != null) ? retval.tree : null);
                        root_0 = this.adaptor.nil();
                        this.adaptor.addChild(root_0, stream_ID.nextNode());
                        retval.tree = root_0;
                        break;
                    }
                    break;
                }
                case 2: {
                    // Expression alternative: the delegate's expr tree becomes the sole child and
                    // is unwrapped by the epilogue.
                    root_0 = this.adaptor.nil();
                    this.pushFollow(MmuParser.FOLLOW_expr_in_mmuVariableType718);
                    expr92 = this.expr();
                    --this.state._fsp;
                    if (this.state.failed) {
                        return retval;
                    }
                    if (this.state.backtracking == 0) {
                        this.adaptor.addChild(root_0, expr92.getTree());
                        break;
                    }
                    break;
                }
            }
            // Both alternatives end here, so the token span covers the optional DOT MMU_ENTRY
            // suffix even though the tree omits it.
            retval.stop = this.input.LT(-1);
            if (this.state.backtracking == 0) {
                retval.tree = this.adaptor.rulePostProcessing(root_0);
                this.adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);
            }
        }
        catch (RecognitionException re) {
            this.reportError(re);
            this.recover(this.input, re);
            retval.tree = this.adaptor.errorNode(this.input, retval.start, this.input.LT(-1), re);
        }
        return retval;
    }

    /**
     * Parses ID ASSIGN LEFT_BRACE sequence RIGHT_BRACE and returns the ID and the sequence tree as
     * a rootless two-element list, which mmu splices into its own children. The braces and ASSIGN
     * leave no nodes.
     */
    public final mmuFunction_return mmuFunction() throws RecognitionException {
        final mmuFunction_return retval = new mmuFunction_return();
        retval.start = this.input.LT(1);
        Object root_0 = null;
        Token ID93 = null;
        Token ASSIGN94 = null;
        Token LEFT_BRACE95 = null;
        Token RIGHT_BRACE97 = null;
        MmuParser_CommonParser.sequence_return sequence96 = null;
        Object ID93_tree = null;
        Object ASSIGN94_tree = null;
        Object LEFT_BRACE95_tree = null;
        Object RIGHT_BRACE97_tree = null;
        try {
            root_0 = this.adaptor.nil();
            // The function name is the first list element, and it is also the token that mmu's
            // loop used to decide to call this rule.
            ID93 = (Token)this.match(this.input, 30, MmuParser.FOLLOW_ID_in_mmuFunction735);
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                ID93_tree = this.adaptor.create(ID93);
                this.adaptor.addChild(root_0, ID93_tree);
            }
            ASSIGN94 = (Token)this.match(this.input, 6, MmuParser.FOLLOW_ASSIGN_in_mmuFunction737);
            if (this.state.failed) {
                return retval;
            }
            // LEFT_BRACE (32) must follow ASSIGN directly; the body cannot be a bare expression.
            LEFT_BRACE95 = (Token)this.match(this.input, 32, MmuParser.FOLLOW_LEFT_BRACE_in_mmuFunction740);
            if (this.state.failed) {
                return retval;
            }
            this.pushFollow(MmuParser.FOLLOW_sequence_in_mmuFunction743);
            // The statements inside the braces are parsed by the delegate's sequence rule. This
            // rule only requires RIGHT_BRACE (64) afterwards.
            sequence96 = this.sequence();
            --this.state._fsp;
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                this.adaptor.addChild(root_0, sequence96.getTree());
            }
            RIGHT_BRACE97 = (Token)this.match(this.input, 64, MmuParser.FOLLOW_RIGHT_BRACE_in_mmuFunction745);
            if (this.state.failed) {
                return retval;
            }
            retval.stop = this.input.LT(-1);
            if (this.state.backtracking == 0) {
                retval.tree = this.adaptor.rulePostProcessing(root_0);
                this.adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);
            }
        }
        catch (RecognitionException re) {
            this.reportError(re);
            this.recover(this.input, re);
            retval.tree = this.adaptor.errorNode(this.input, retval.start, this.input.LT(-1), re);
        }
        return retval;
    }

    /**
     * Forwarding methods: each delegated rule is callable on this parser by name, so rule code
     * here, such as expr() and sequence(), calls them as if they were local. The work runs in
     * commonParser over the shared input and state.
     */
    public MmuParser_CommonParser.andLogicExpr_return andLogicExpr() throws RecognitionException {
        return this.commonParser.andLogicExpr();
    }

    public MmuParser_CommonParser.instance_return instance() throws RecognitionException {
        return this.commonParser.instance();
    }

    public MmuParser_CommonParser.argument_return argument() throws RecognitionException {
        return this.commonParser.argument();
    }

    public MmuParser_CommonParser.orBitExpr_return orBitExpr() throws RecognitionException {
        return this.commonParser.orBitExpr();
    }

    public MmuParser_CommonParser.ifExpr_return ifExpr() throws RecognitionException {
        return this.commonParser.ifExpr();
    }

    public MmuParser_CommonParser.relationExpr_return relationExpr() throws RecognitionException {
        return this.commonParser.relationExpr();
    }

    public MmuParser_CommonParser.comparisionExpr_return comparisionExpr() throws RecognitionException {
        return this.commonParser.comparisionExpr();
    }

    public MmuParser_CommonParser.nonNumExpr_return nonNumExpr() throws RecognitionException {
        return this.commonParser.nonNumExpr();
    }

    public MmuParser_CommonParser.locationVal_return locationVal() throws RecognitionException {
        return this.commonParser.locationVal();
    }

    /**
     * Called only by mmuFunction, for the body between the braces.
     */
    public MmuParser_CommonParser.sequence_return sequence() throws RecognitionException {
        return this.commonParser.sequence();
    }

    /**
     * Called by address, range, ways, sets, field, index, match, mmu and mmuVariableType for every
     * expression slot.
     */
    public MmuParser_CommonParser.expr_return expr() throws RecognitionException {
        return this.commonParser.expr();
    }

    public MmuParser_CommonParser.location_return location() throws RecognitionException {
        return this.commonParser.location();
    }

    public MmuParser_CommonParser.typeExpr_return typeExpr() throws RecognitionException {
        return this.commonParser.typeExpr();
    }

    public MmuParser_CommonParser.andBitExpr_return andBitExpr() throws RecognitionException {
        return this.commonParser.andBitExpr();
    }

    public MmuParser_CommonParser.formatIdElseIf_return formatIdElseIf() throws RecognitionException {
        return this.commonParser.formatIdElseIf();
    }

    public MmuParser_CommonParser.functionCallStatement_return functionCallStatement() throws RecognitionException {
        return this.commonParser.functionCallStatement();
    }

    public MmuParser_CommonParser.attributeCallStatement_return attributeCallStatement() throws RecognitionException {
        return this.commonParser.attributeCallStatement();
    }

    public MmuParser_CommonParser.elseIfExpr_return elseIfExpr() throws RecognitionException {
        return this.commonParser.elseIfExpr();
    }

    public MmuParser_CommonParser.mulExpr_return mulExpr() throws RecognitionException {
        return this.commonParser.mulExpr();
    }

    public MmuParser_CommonParser.statement_return statement() throws RecognitionException {
        return this.commonParser.statement();
    }

    public MmuParser_CommonParser.conditionalStatement_return conditionalStatement() throws RecognitionException {
        return this.commonParser.conditionalStatement();
    }

    public MmuParser_CommonParser.numExpr_return numExpr() throws RecognitionException {
        return this.commonParser.numExpr();
    }

    public MmuParser_CommonParser.attrExpr_return attrExpr() throws RecognitionException {
        return this.commonParser.attrExpr();
    }

    public MmuParser_CommonParser.letConst_return letConst() throws RecognitionException {
        return this.commonParser.letConst();
    }

    public MmuParser_CommonParser.shiftExpr_return shiftExpr() throws RecognitionException {
        return this.commonParser.shiftExpr();
    }

    public MmuParser_CommonParser.atom_return atom() throws RecognitionException {
        return this.commonParser.atom();
    }

    public MmuParser_CommonParser.instance_arg_return instance_arg() throws RecognitionException {
        return this.commonParser.instance_arg();
    }

    public MmuParser_CommonParser.xorBitExpr_return xorBitExpr() throws RecognitionException {
        return this.commonParser.xorBitExpr();
    }

    public MmuParser_CommonParser.locationAtom_return locationAtom() throws RecognitionException {
        return this.commonParser.locationAtom();
    }

    public MmuParser_CommonParser.elseIfStmt_return elseIfStmt() throws RecognitionException {
        return this.commonParser.elseIfStmt();
    }

    public MmuParser_CommonParser.orLogicExpr_return orLogicExpr() throws RecognitionException {
        return this.commonParser.orLogicExpr();
    }

    public MmuParser_CommonParser.elseExpr_return elseExpr() throws RecognitionException {
        return this.commonParser.elseExpr();
    }

    public MmuParser_CommonParser.attributeFormatCall_return attributeFormatCall() throws RecognitionException {
        return this.commonParser.attributeFormatCall();
    }

    public MmuParser_CommonParser.powExpr_return powExpr() throws RecognitionException {
        return this.commonParser.powExpr();
    }

    public MmuParser_CommonParser.locationExpr_return locationExpr() throws RecognitionException {
        return this.commonParser.locationExpr();
    }

    public MmuParser_CommonParser.ifStmt_return ifStmt() throws RecognitionException {
        return this.commonParser.ifStmt();
    }

    public MmuParser_CommonParser.formatId_return formatId() throws RecognitionException {
        return this.commonParser.formatId();
    }

    public MmuParser_CommonParser.bitFieldExpr_return bitFieldExpr() throws RecognitionException {
        return this.commonParser.bitFieldExpr();
    }

    public MmuParser_CommonParser.elseStmt_return elseStmt() throws RecognitionException {
        return this.commonParser.elseStmt();
    }

    public MmuParser_CommonParser.unaryExpr_return unaryExpr() throws RecognitionException {
        return this.commonParser.unaryExpr();
    }

    public MmuParser_CommonParser.attributeCall_return attributeCall() throws RecognitionException {
        return this.commonParser.attributeCall();
    }

    public MmuParser_CommonParser.plusExpr_return plusExpr() throws RecognitionException {
        return this.commonParser.plusExpr();
    }

    public MmuParser_CommonParser.formatIdList_return formatIdList() throws RecognitionException {
        return this.commonParser.formatIdList();
    }

    /**
     * Speculative copy of mmuVariableType's first alternative: match ID, then DOT MMU_ENTRY if DOT
     * is next, building no tree. It returns as soon as a match sets the failure flag, leaving the
     * verdict to synpred17_MmuParser.
     */
    public final void synpred17_MmuParser_fragment() throws RecognitionException {
        this.match(this.input, 30, MmuParser.FOLLOW_ID_in_synpred17_MmuParser699);
        if (this.state.failed) {
            return;
        }
        int alt13 = 2;
        final int LA13_0 = this.input.LA(1);
        // The suffix is tried only when DOT (16) is next; otherwise the fragment ends after the ID
        // with no failure recorded.
        if (LA13_0 == 16) {
            alt13 = 1;
        }
        switch (alt13) {
            case 1: {
                this.match(this.input, 16, MmuParser.FOLLOW_DOT_in_synpred17_MmuParser702);
                if (this.state.failed) {
                    return;
                }
                this.match(this.input, 45, MmuParser.FOLLOW_MMU_ENTRY_in_synpred17_MmuParser704);
                if (this.state.failed) {
                    return;
                }
                break;
            }
        }
    }

    /**
     * Reports whether the fragment would match at the current position, without consuming input.
     * It raises the backtracking depth so that matches flag failure instead of throwing and no
     * trees are built. It then marks the stream, runs the fragment, reads the flag, rewinds to the
     * mark, and restores depth and flag so the real parse resumes from the same token.
     */
    public final boolean synpred17_MmuParser() {
        // Raising the depth first makes every match inside the fragment record a mismatch in
        // state.failed rather than reporting or recovering.
        ++this.state.backtracking;
        // The mark records the current stream position so the rewind below can return to it
        // exactly.
        final int start = this.input.mark();
        try {
            this.synpred17_MmuParser_fragment();
        }
        catch (RecognitionException re) {
            // While backtracking is positive, a failed match only sets the flag, so an exception
            // is not expected here. If one occurs it is printed, and the result is still taken
            // from the flag.
            System.err.println("impossible: " + re);
        }
        // The result is read before the flag is reset below; reading it afterwards would always
        // give true.
        final boolean success = !this.state.failed;
        // Rewinding restores the position from before the fragment, so the tokens matched
        // speculatively are read again by the chosen alternative.
        this.input.rewind(start);
        --this.state.backtracking;
        // The flag is cleared for the caller. A leftover true would make the caller's next check
        // of state.failed return early as if its own step had failed.
        this.state.failed = false;
        return success;
    }

    /**
     * Result of mmuFunction: tree is a nil-rooted list of the function ID followed by the sequence
     * tree. The start and stop tokens come from ParserRuleReturnScope.
     */
    public static class mmuFunction_return extends ParserRuleReturnScope
    {
        /**
         * Set by the rule method only outside backtracking, or by the error handler; after a run
         * under backtracking it stays null.
         */
        Object tree;

        public Object getTree() {
            return this.tree;
        }
    }

    /**
     * Result of mmuVariableType: the bare ID node from the rewrite, the expression tree, or an
     * error node after a caught syntax error.
     */
    public static class mmuVariableType_return extends ParserRuleReturnScope
    {
        Object tree;

        public Object getTree() {
            return this.tree;
        }
    }

    /**
     * Result of mmuVariable: (MMU_VAR ID type), with the name at child index 0 and the type at
     * index 1.
     */
    public static class mmuVariable_return extends ParserRuleReturnScope
    {
        Object tree;

        public Object getTree() {
            return this.tree;
        }
    }

    /**
     * Result of mmu: the MMU-rooted tree. Children 0 to 3 are identifiers and child 4 is the
     * expression, followed by variable subtrees and flattened function name and body pairs.
     */
    public static class mmu_return extends ParserRuleReturnScope
    {
        Object tree;

        public Object getTree() {
            return this.tree;
        }
    }

    /**
     * Result of policy: (MMU_POLICY ID), with the identifier as the only child.
     */
    public static class policy_return extends ParserRuleReturnScope
    {
        Object tree;

        public Object getTree() {
            return this.tree;
        }
    }

    /**
     * Result of the match rule: (MMU_MATCH expr), with the expression as the only child.
     */
    public static class match_return extends ParserRuleReturnScope
    {
        Object tree;

        public Object getTree() {
            return this.tree;
        }
    }

    /**
     * Result of index: (MMU_INDEX expr), with the expression as the only child.
     */
    public static class index_return extends ParserRuleReturnScope
    {
        Object tree;

        public Object getTree() {
            return this.tree;
        }
    }

    /**
     * Result of field: a nil root holding two or three elements, which callers splice into their
     * own node.
     */
    public static class field_return extends ParserRuleReturnScope
    {
        Object tree;

        public Object getTree() {
            return this.tree;
        }
    }

    /**
     * Result of entry: the MMU_ENTRY node with all field elements as direct children, in source
     * order.
     */
    public static class entry_return extends ParserRuleReturnScope
    {
        Object tree;

        public Object getTree() {
            return this.tree;
        }
    }

    /**
     * Result of sets: (MMU_SETS expr), with the expression as the only child.
     */
    public static class sets_return extends ParserRuleReturnScope
    {
        Object tree;

        public Object getTree() {
            return this.tree;
        }
    }

    /**
     * Result of ways: (MMU_WAYS expr), with the expression as the only child.
     */
    public static class ways_return extends ParserRuleReturnScope
    {
        Object tree;

        public Object getTree() {
            return this.tree;
        }
    }

    /**
     * Result of bufferParameter: whichever parameter subtree was chosen, already unwrapped so it
     * is rooted at its keyword.
     */
    public static class bufferParameter_return extends ParserRuleReturnScope
    {
        Object tree;

        public Object getTree() {
            return this.tree;
        }
    }

    /**
     * Result of buffer: MMU_BUFFER with three IDs, an optional view ID, then parameter subtrees.
     */
    public static class buffer_return extends ParserRuleReturnScope
    {
        Object tree;

        public Object getTree() {
            return this.tree;
        }
    }

    /**
     * Result of range: (MMU_RANGE lower upper), the bounds being the first and second expressions
     * in source order.
     */
    public static class range_return extends ParserRuleReturnScope
    {
        Object tree;

        public Object getTree() {
            return this.tree;
        }
    }

    /**
     * Result of segment: MMU_SEGMENT with three ID children followed by the range subtree.
     */
    public static class segment_return extends ParserRuleReturnScope
    {
        Object tree;

        public Object getTree() {
            return this.tree;
        }
    }

    /**
     * Result of address: (MMU_ADDRESS ID expr).
     */
    public static class address_return extends ParserRuleReturnScope
    {
        Object tree;

        public Object getTree() {
            return this.tree;
        }
    }

    /**
     * Result of declaration: the chosen kind's keyword-rooted tree itself, with no extra wrapper
     * node.
     */
    public static class declaration_return extends ParserRuleReturnScope
    {
        Object tree;

        public Object getTree() {
            return this.tree;
        }
    }

    /**
     * Result of startRule: the tree for the whole input, either a single declaration tree or a
     * nil-rooted list of several; see startRule for how the choice is made.
     */
    public static class startRule_return extends ParserRuleReturnScope
    {
        Object tree;

        public Object getTree() {
            return this.tree;
        }
    }
}
