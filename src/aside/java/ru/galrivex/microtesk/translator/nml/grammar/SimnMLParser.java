/*
 * Parses the top-level definitions of a processor description (let constants, types, memories,
 * registers, variables, modes and operations) from an ANTLR token stream and builds a syntax tree
 * through a TreeAdaptor. startRule loops over procSpec, which picks one rule per definition kind
 * from the first token. Those rules call the argument, attribute and alias rules in this class and
 * forward expression, type, location and statement parsing to a SimnMLParser_CommonParser that
 * shares the same input and RecognizerSharedState. Names are registered through declare calls as
 * they are read, and mode and op bodies are parsed between a symbol-scope push and a pop. Three
 * speculative trial parses resolve choices that the next token alone cannot settle.
 */
package ru.galrivex.microtesk.translator.nml.grammar;

import org.antlr.runtime.BitSet;
import org.antlr.runtime.FailedPredicateException;
import org.antlr.runtime.NoViableAltException;
import org.antlr.runtime.ParserRuleReturnScope;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.RecognizerSharedState;
import org.antlr.runtime.Token;
import org.antlr.runtime.TokenStream;
import org.antlr.runtime.tree.CommonTreeAdaptor;
import org.antlr.runtime.tree.RewriteEarlyExitException;
import org.antlr.runtime.tree.RewriteRuleSubtreeStream;
import org.antlr.runtime.tree.RewriteRuleTokenStream;
import org.antlr.runtime.tree.TreeAdaptor;

import ru.galrivex.microtesk.translator.antlrex.ParserBase;
import ru.galrivex.microtesk.translator.nml.ESymbolKind;

/**
 * Entry point is startRule. Each rule method returns a *_return scope whose tree field holds the
 * subtree it built, and that tree is assigned only when state.backtracking is zero, so trial
 * parses build nothing and run no declarations. On a mismatch outside a trial, a rule catches the
 * RecognitionException, reports it, resynchronises and still returns its scope, whose tree may
 * then be null. Callers therefore keep parsing after an error with whatever trees they already
 * have.
 */
public class SimnMLParser extends ParserBase {
    /**
     * Token display names that getTokenNames hands to the runtime for error messages. The entries
     * from index 0 through 92 line up with the constants below: tokenNames[37] is "ID",
     * tokenNames[47] is "LET" and tokenNames[92] is "WHITESPACE", so a message about type 47 names
     * LET.
     */
    public static final String[] tokenNames = new String[] { "<invalid>", "<EOR>", "<DOWN>", "<UP>", "ACTION", "ALIAS", "AMPER", "AND", "ASSIGN", "BINARY_CONST", "BIN_DIGIT", "BIN_DIG_LST", "BOOL", "CARD", "CARD_CONST", "COERCE", "COLON", "COMMA", "DIGIT", "DIV", "DOT", "DOUBLE_COLON", "DOUBLE_DOT", "DOUBLE_STAR", "ELSE", "ELSEIF", "ENDIF", "ENUM", "EQ", "EXCEPTION", "FIX", "FLOAT", "FORMAT", "GEQ", "HEX_CONST", "HEX_DIGIT", "HEX_DIG_LST", "ID", "IF", "IMAGE", "INT", "LEFT_BRACE", "LEFT_BROCKET", "LEFT_HOOK", "LEFT_PARENTH", "LEFT_SHIFT", "LEQ", "LET", "LETTER", "LOWER", "MARK", "MEM", "MINUS", "MODE", "MUL", "MULTI_COMMENT", "NEQ", "NEWLINE", "NONCONTROL", "NOT", "OP", "OR", "PLUS", "PP_FILENAME", "PP_INCLUDE", "REG", "REM", "RIGHT_BRACE", "RIGHT_BROCKET", "RIGHT_HOOK", "RIGHT_PARENTH", "RIGHT_SHIFT", "ROTATE_LEFT", "ROTATE_RIGHT", "SEMI", "SHARP", "SINGLE_COMMENT", "SPACE", "STRING_CONST", "SYMBOL", "SYNTAX", "THEN", "TILDE", "TRACE", "TYPE", "Tokens", "UNDEFINED", "UNPREDICTED", "UPPER", "UP_ARROW", "VAR", "VERT_BAR", "WHITESPACE", "ALTERNATIVES", "ARGS", "ARGUMENT", "ARG_MODE", "ARG_OP", "ATTRS", "CONST", "INSTANCE", "INSTANCE_CALL", "LABEL", "LOCATION", "LOCATION_BITFIELD", "LOCATION_INDEX", "LOCATION_REPEAT", "RETURN", "SEQUENCE", "SIF", "SIZE_TYPE", "UMINUS", "UPLUS", "170", "171" };
    /**
     * Type -1 marks the end of input. startRule passes -1 to match, so a trailing token that
     * starts no definition is reported as an error instead of being ignored.
     */
    public static final int EOF = -1;
    /**
     * Token type codes for this parser and SimnMLParser_CommonParser. The decisions in the rule
     * methods compare lookahead against the bare numbers rather than these names, so 37 in a test
     * means ID and 47 means LET, and changing any constant also means changing the literals in
     * those tests.
     */
    public static final int ACTION = 4;
    public static final int ALIAS = 5;
    public static final int AMPER = 6;
    public static final int AND = 7;
    public static final int ASSIGN = 8;
    public static final int BINARY_CONST = 9;
    public static final int BIN_DIGIT = 10;
    public static final int BIN_DIG_LST = 11;
    public static final int BOOL = 12;
    public static final int CARD = 13;
    public static final int CARD_CONST = 14;
    public static final int COERCE = 15;
    public static final int COLON = 16;
    public static final int COMMA = 17;
    public static final int DIGIT = 18;
    public static final int DIV = 19;
    public static final int DOT = 20;
    public static final int DOUBLE_COLON = 21;
    public static final int DOUBLE_DOT = 22;
    public static final int DOUBLE_STAR = 23;
    public static final int ELSE = 24;
    public static final int ELSEIF = 25;
    public static final int ENDIF = 26;
    public static final int ENUM = 27;
    public static final int EQ = 28;
    public static final int EXCEPTION = 29;
    public static final int FIX = 30;
    public static final int FLOAT = 31;
    public static final int FORMAT = 32;
    public static final int GEQ = 33;
    public static final int HEX_CONST = 34;
    public static final int HEX_DIGIT = 35;
    public static final int HEX_DIG_LST = 36;
    public static final int ID = 37;
    public static final int IF = 38;
    public static final int IMAGE = 39;
    public static final int INT = 40;
    public static final int LEFT_BRACE = 41;
    public static final int LEFT_BROCKET = 42;
    public static final int LEFT_HOOK = 43;
    public static final int LEFT_PARENTH = 44;
    public static final int LEFT_SHIFT = 45;
    public static final int LEQ = 46;
    public static final int LET = 47;
    public static final int LETTER = 48;
    public static final int LOWER = 49;
    public static final int MARK = 50;
    public static final int MEM = 51;
    public static final int MINUS = 52;
    public static final int MODE = 53;
    public static final int MUL = 54;
    public static final int MULTI_COMMENT = 55;
    public static final int NEQ = 56;
    public static final int NEWLINE = 57;
    public static final int NONCONTROL = 58;
    public static final int NOT = 59;
    public static final int OP = 60;
    public static final int OR = 61;
    public static final int PLUS = 62;
    public static final int PP_FILENAME = 63;
    public static final int PP_INCLUDE = 64;
    public static final int REG = 65;
    public static final int REM = 66;
    public static final int RIGHT_BRACE = 67;
    public static final int RIGHT_BROCKET = 68;
    public static final int RIGHT_HOOK = 69;
    public static final int RIGHT_PARENTH = 70;
    public static final int RIGHT_SHIFT = 71;
    public static final int ROTATE_LEFT = 72;
    public static final int ROTATE_RIGHT = 73;
    public static final int SEMI = 74;
    public static final int SHARP = 75;
    public static final int SINGLE_COMMENT = 76;
    public static final int SPACE = 77;
    public static final int STRING_CONST = 78;
    public static final int SYMBOL = 79;
    public static final int SYNTAX = 80;
    public static final int THEN = 81;
    public static final int TILDE = 82;
    public static final int TRACE = 83;
    public static final int TYPE = 84;
    public static final int Tokens = 85;
    public static final int UNDEFINED = 86;
    public static final int UNPREDICTED = 87;
    public static final int UPPER = 88;
    public static final int UP_ARROW = 89;
    public static final int VAR = 90;
    public static final int VERT_BAR = 91;
    public static final int WHITESPACE = 92;
    /**
     * These types are not matched from input in this class; the rewrites create them as grouping
     * nodes. orRule makes ALTERNATIVES (94), andRule ARGS (97), argType ARG_MODE (99) and ARG_OP
     * (100), attrDefList ATTRS (102), modeReturn RETURN (149) and sizeType SIZE_TYPE (160).
     */
    public static final int ALTERNATIVES = 94;
    public static final int ARGS = 97;
    public static final int ARGUMENT = 98;
    public static final int ARG_MODE = 99;
    public static final int ARG_OP = 100;
    public static final int ATTRS = 102;
    public static final int CONST = 108;
    public static final int INSTANCE = 127;
    public static final int INSTANCE_CALL = 128;
    public static final int LABEL = 130;
    public static final int LOCATION = 137;
    public static final int LOCATION_BITFIELD = 138;
    public static final int LOCATION_INDEX = 139;
    public static final int LOCATION_REPEAT = 140;
    public static final int RETURN = 149;
    public static final int SEQUENCE = 158;
    public static final int SIF = 159;
    public static final int SIZE_TYPE = 160;
    public static final int UMINUS = 166;
    public static final int UPLUS = 169;
    
    // delegates
    public SimnMLParser_CommonParser commonParser;
    
    /**
     * Factory for every node and nil list the rule methods build. It starts as a CommonTreeAdaptor
     * and changes only through setTreeAdaptor, which also hands the new adaptor to the delegate.
     */
    protected TreeAdaptor adaptor;
    
    /**
     * A new one-element array is built on each call, so writing into the returned array does not
     * replace the delegate held in commonParser.
     */
    public ParserBase[] getDelegates() {
        return new ParserBase[] { commonParser };
    }
    
    /**
     * Starts with a fresh RecognizerSharedState, which holds the backtracking depth, the failed
     * flag and the follow stack that every rule method reads and updates.
     */
    public SimnMLParser(final TokenStream input) {
        this(input, new RecognizerSharedState());
    }
    
    /**
     * This parser and its delegate are built over the same input and the same state object. Tokens
     * consumed by a forwarded rule are therefore gone for this parser too, and a trial parse
     * started here raises the backtracking depth that the delegate sees, so the delegate also
     * skips tree building and actions during the trial.
     */
    public SimnMLParser(final TokenStream input, final RecognizerSharedState state) {
        super(input, state);
        this.adaptor = new CommonTreeAdaptor();
        this.commonParser = new SimnMLParser_CommonParser(input, state, this);
    }
    
    /**
     * Changes the node factory for both parsers at once. If only this field changed, subtrees
     * returned by forwarded rules would come from a different adaptor than the nodes they are
     * attached to here.
     */
    public void setTreeAdaptor(final TreeAdaptor adaptor) {
        this.adaptor = adaptor;
        this.commonParser.setTreeAdaptor(this.adaptor);
    }
    
    public TreeAdaptor getTreeAdaptor() {
        return this.adaptor;
    }
    
    /**
     * The runtime calls this when it formats error messages, so the names in tokenNames are what a
     * user sees for a mismatched token type.
     */
    @Override
    public String[] getTokenNames() {
        return SimnMLParser.tokenNames;
    }
    
    @Override
    public String getGrammarFileName() {
        return "/home/developer/workspace/src/main/java/core/ru/galrivex/microtesk/translator/nml/grammar/SimnMLParser.g";
    }
    
    /**
     * The bit-field flag is stored only in the delegate. These package-level accessors let code in
     * the grammar package read and set it through this parser without holding commonParser.
     */
    boolean isInBitField() {
        return this.commonParser.isInBitField();
    }
    
    void setInBitField(final boolean inBitField) {
        this.commonParser.setInBitField(inBitField);
    }
    
    /**
     * Reads definitions until the lookahead no longer starts one, and then requires end of input.
     * The tree is a nil list with one child per definition followed by the EOF node. With no
     * definitions the list holds only the EOF node, and rulePostProcessing returns that single
     * node instead of the list.
     */
    public final startRule_return startRule() throws RecognitionException {
        final startRule_return retval = new startRule_return();
        retval.start = this.input.LT(1);
        Object root_0 = null;
        procSpec_return p = null;
        Object EOF1_tree = null;
        try {
            root_0 = (Object)this.adaptor.nil();
            while (true) {
                int alt1 = 2;
                final int LA1_0 = this.input.LA(1);
                // The seven tokens that start a definition are LET, MEM, MODE, OP, REG, TYPE and
                // VAR, the same tokens procSpec switches on. Any other token ends the loop: a
                // stray ID after the last definition, for example, falls through to the EOF match
                // and is reported there.
                if (LA1_0 == 47 || LA1_0 == 51 || LA1_0 == 53 || LA1_0 == 60 || LA1_0 == 65 || LA1_0 == 84 || LA1_0 == 90) {
                    alt1 = 1;
                }
                switch (alt1) {
                    case 1: {
                        // pushFollow records which tokens may follow this call, so error recovery
                        // inside procSpec knows where to stop skipping. The decrement of _fsp
                        // right after the call pops that entry again, and every call site in this
                        // class follows the same push and pop pattern.
                        this.pushFollow(SimnMLParser.FOLLOW_procSpec_in_startRule214);
                        p = this.procSpec();
                        --this.state._fsp;
                        // A set failed flag means a trial parse hit a mismatch. Returning at once
                        // unwinds to the predicate that started the trial without building
                        // anything or consuming further input.
                        if (this.state.failed) {
                            return retval;
                        }
                        // Subtrees are attached only outside trials, because during a trial the
                        // returned scope carries no tree.
                        if (this.state.backtracking == 0) {
                            this.adaptor.addChild(root_0, p.getTree());
                            continue;
                        }
                        continue;
                    }
                    default: {
                        final Token EOF1 = (Token)this.match(this.input, -1, SimnMLParser.FOLLOW_EOF_in_startRule217);
                        if (this.state.failed) {
                            return retval;
                        }
                        if (this.state.backtracking == 0) {
                            // The EOF token is kept in the tree as the last child, after all
                            // definition subtrees.
                            EOF1_tree = (Object)this.adaptor.create(EOF1);
                            this.adaptor.addChild(root_0, EOF1_tree);
                        }
                        // stop is the last token consumed, read after the EOF match. Every rule
                        // sets stop this way just before it finishes its tree.
                        retval.stop = this.input.LT(-1);
                        if (this.state.backtracking == 0) {
                            // Only outside trials is the tree finished: rulePostProcessing
                            // collapses a nil root with one child, and setTokenBoundaries records
                            // the start and stop tokens on the result.
                            retval.tree = (Object)this.adaptor.rulePostProcessing(root_0);
                            this.adaptor.setTokenBoundaries((Object)retval.tree, retval.start, retval.stop);
                        }
                        break;
                    }
                }
                // The inner break only leaves the switch; this outer break is what ends the loop
                // after the EOF branch.
                break;
            }
        }
        catch (RecognitionException e) {
            // reportError shows the problem, and recover skips input until it reaches a token
            // allowed by the follow sets pushed so far. The scope is then returned with tree still
            // null, because post-processing was never reached.
            this.reportError(e);
            this.recover(this.input, e);
        }
        return retval;
    }
    
    /**
     * Picks one definition kind from the single lookahead token and returns that definition's
     * subtree unchanged. Each branch wraps the subtree in a nil root whose only child
     * rulePostProcessing then lifts out. Input starting with OP, for example, goes to opDef, and
     * the result is that OP-rooted tree itself.
     */
    public final procSpec_return procSpec() throws RecognitionException {
        final procSpec_return retval = new procSpec_return();
        retval.start = this.input.LT(1);
        Object root_0 = null;
        letDef_return p1 = null;
        typeDef_return p2 = null;
        memDef_return p3 = null;
        regRef_return p4 = null;
        varDef_return p5 = null;
        modeDef_return p6 = null;
        opDef_return p7 = null;
        try {
            int alt2 = 7;
            switch (this.input.LA(1)) {
                case 47: {
                    alt2 = 1;
                    break;
                }
                case 84: {
                    alt2 = 2;
                    break;
                }
                case 51: {
                    alt2 = 3;
                    break;
                }
                case 65: {
                    alt2 = 4;
                    break;
                }
                case 90: {
                    alt2 = 5;
                    break;
                }
                case 53: {
                    alt2 = 6;
                    break;
                }
                case 60: {
                    alt2 = 7;
                    break;
                }
                // Any other token is an error, thrown as NoViableAltException outside trials and
                // recorded in failed inside one. startRule never reaches this branch, because it
                // calls procSpec only for the seven listed tokens.
                default: {
                    if (this.state.backtracking > 0) {
                        this.state.failed = true;
                        return retval;
                    }
                    throw new NoViableAltException("", 2, 0, this.input);
                }
            }
            // All seven branches follow the same pattern. A new definition kind needs its token
            // both in this switch and in the loop test in startRule; otherwise startRule stops
            // before reaching it.
            switch (alt2) {
                case 1: {
                    root_0 = (Object)this.adaptor.nil();
                    this.pushFollow(SimnMLParser.FOLLOW_letDef_in_procSpec235);
                    p1 = this.letDef();
                    --this.state._fsp;
                    if (this.state.failed) {
                        return retval;
                    }
                    if (this.state.backtracking == 0) {
                        this.adaptor.addChild(root_0, p1.getTree());
                        break;
                    }
                    break;
                }
                case 2: {
                    root_0 = (Object)this.adaptor.nil();
                    this.pushFollow(SimnMLParser.FOLLOW_typeDef_in_procSpec244);
                    p2 = this.typeDef();
                    --this.state._fsp;
                    if (this.state.failed) {
                        return retval;
                    }
                    if (this.state.backtracking == 0) {
                        this.adaptor.addChild(root_0, p2.getTree());
                        break;
                    }
                    break;
                }
                case 3: {
                    root_0 = (Object)this.adaptor.nil();
                    this.pushFollow(SimnMLParser.FOLLOW_memDef_in_procSpec254);
                    p3 = this.memDef();
                    --this.state._fsp;
                    if (this.state.failed) {
                        return retval;
                    }
                    if (this.state.backtracking == 0) {
                        this.adaptor.addChild(root_0, p3.getTree());
                        break;
                    }
                    break;
                }
                case 4: {
                    root_0 = (Object)this.adaptor.nil();
                    this.pushFollow(SimnMLParser.FOLLOW_regRef_in_procSpec263);
                    p4 = this.regRef();
                    --this.state._fsp;
                    if (this.state.failed) {
                        return retval;
                    }
                    if (this.state.backtracking == 0) {
                        this.adaptor.addChild(root_0, p4.getTree());
                        break;
                    }
                    break;
                }
                case 5: {
                    root_0 = (Object)this.adaptor.nil();
                    this.pushFollow(SimnMLParser.FOLLOW_varDef_in_procSpec272);
                    p5 = this.varDef();
                    --this.state._fsp;
                    if (this.state.failed) {
                        return retval;
                    }
                    if (this.state.backtracking == 0) {
                        this.adaptor.addChild(root_0, p5.getTree());
                        break;
                    }
                    break;
                }
                case 6: {
                    root_0 = (Object)this.adaptor.nil();
                    this.pushFollow(SimnMLParser.FOLLOW_modeDef_in_procSpec281);
                    p6 = this.modeDef();
                    --this.state._fsp;
                    if (this.state.failed) {
                        return retval;
                    }
                    if (this.state.backtracking == 0) {
                        this.adaptor.addChild(root_0, p6.getTree());
                        break;
                    }
                    break;
                }
                case 7: {
                    root_0 = (Object)this.adaptor.nil();
                    this.pushFollow(SimnMLParser.FOLLOW_opDef_in_procSpec290);
                    p7 = this.opDef();
                    --this.state._fsp;
                    if (this.state.failed) {
                        return retval;
                    }
                    if (this.state.backtracking == 0) {
                        this.adaptor.addChild(root_0, p7.getTree());
                        break;
                    }
                    break;
                }
            }
            retval.stop = this.input.LT(-1);
            if (this.state.backtracking == 0) {
                retval.tree = (Object)this.adaptor.rulePostProcessing(root_0);
                this.adaptor.setTokenBoundaries((Object)retval.tree, retval.start, retval.stop);
            }
        }
        catch (RecognitionException e) {
            this.reportError(e);
            this.recover(this.input, e);
        }
        return retval;
    }
    
    /**
     * Parses LET ID = letExpr into a tree rooted at the LET token, with the ID and the value as
     * children. After the value is read, the ID is declared with the kind that letExpr reported. A
     * let whose value is an expression is declared as LET_CONST, and one bound to a STRING_CONST
     * is declared as LET_STRING.
     */
    public final letDef_return letDef() throws RecognitionException {
        final letDef_return retval = new letDef_return();
        retval.start = this.input.LT(1);
        Object root_0 = null;
        try {
            root_0 = (Object)this.adaptor.nil();
            final Token LET2 = (Token)this.match(this.input, 47, SimnMLParser.FOLLOW_LET_in_letDef321);
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                final Object LET2_tree2 = (Object)this.adaptor.create(LET2);
                // becomeRoot makes LET the parent of whatever root_0 holds, and later addChild
                // calls on root_0 attach to LET. That is how the ID and the value become its
                // children.
                root_0 = (Object)this.adaptor.becomeRoot(LET2_tree2, root_0);
            }
            final Token ID3 = (Token)this.match(this.input, 37, SimnMLParser.FOLLOW_ID_in_letDef326);
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                final Object ID3_tree2 = (Object)this.adaptor.create(ID3);
                this.adaptor.addChild(root_0, ID3_tree2);
            }
            // The ASSIGN token is only checked and gets no node. The same holds for the ASSIGN
            // consumed this way in typeDef, alias and attrDef.
            final Token ASSIGN4 = (Token)this.match(this.input, 8, SimnMLParser.FOLLOW_ASSIGN_in_letDef328);
            if (this.state.failed) {
                return retval;
            }
            this.pushFollow(SimnMLParser.FOLLOW_letExpr_in_letDef333);
            final letExpr_return expr2 = this.letExpr();
            --this.state._fsp;
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                this.adaptor.addChild(root_0, expr2.getTree());
            }
            // The declaration follows the value, so the name is not yet registered while its own
            // value is parsed. If letExpr recovered from an error before choosing a branch, res is
            // still null, and that null is the kind passed to declare.
            if (this.state.backtracking == 0) {
                this.declare(ID3, (expr2 != null) ? expr2.res : null, false);
            }
            retval.stop = this.input.LT(-1);
            if (this.state.backtracking == 0) {
                retval.tree = (Object)this.adaptor.rulePostProcessing(root_0);
                this.adaptor.setTokenBoundaries((Object)retval.tree, retval.start, retval.stop);
            }
        }
        catch (RecognitionException e3) {
            this.reportError(e3);
            this.recover(this.input, e3);
        }
        return retval;
    }
    
    /**
     * Accepts either an expression or a single string constant and reports in res which one was
     * read. The value's tree is returned as letExpr's tree without any wrapper node.
     */
    public final letExpr_return letExpr() throws RecognitionException {
        final letExpr_return retval = new letExpr_return();
        retval.start = this.input.LT(1);
        Object root_0 = null;
        SimnMLParser_CommonParser.expr_return e = null;
        try {
            int alt3 = 2;
            final int LA3_0 = this.input.LA(1);
            // The expression branch is taken for any token that can start an expression:
            // BINARY_CONST, CARD_CONST, COERCE, HEX_CONST, ID, IF, LEFT_BRACE, LEFT_PARENTH,
            // MINUS, NOT, PLUS or TILDE. STRING_CONST selects the string branch, and anything else
            // is a NoViableAltException.
            if (LA3_0 == 9 || (LA3_0 >= 14 && LA3_0 <= 15) || LA3_0 == 34 || (LA3_0 >= 37 && LA3_0 <= 38) || LA3_0 == 41 || LA3_0 == 44 || LA3_0 == 52 || LA3_0 == 59 || LA3_0 == 62 || LA3_0 == 82) {
                alt3 = 1;
            }
            else {
                if (LA3_0 != 78) {
                    if (this.state.backtracking > 0) {
                        this.state.failed = true;
                        return retval;
                    }
                    throw new NoViableAltException("", 3, 0, this.input);
                }
                else {
                    alt3 = 2;
                }
            }
            switch (alt3) {
                case 1: {
                    root_0 = (Object)this.adaptor.nil();
                    this.pushFollow(SimnMLParser.FOLLOW_expr_in_letExpr357);
                    e = this.expr();
                    --this.state._fsp;
                    if (this.state.failed) {
                        return retval;
                    }
                    if (this.state.backtracking == 0) {
                        this.adaptor.addChild(root_0, e.getTree());
                    }
                    if (this.state.backtracking == 0) {
                        // res is assigned only outside trials, so a letExpr run inside a predicate
                        // leaves it null.
                        retval.res = ESymbolKind.LET_CONST;
                        break;
                    }
                    break;
                }
                case 2: {
                    root_0 = (Object)this.adaptor.nil();
                    final Token STRING_CONST6 = (Token)this.match(this.input, 78, SimnMLParser.FOLLOW_STRING_CONST_in_letExpr372);
                    if (this.state.failed) {
                        return retval;
                    }
                    if (this.state.backtracking == 0) {
                        final Object STRING_CONST6_tree2 = (Object)this.adaptor.create(STRING_CONST6);
                        this.adaptor.addChild(root_0, STRING_CONST6_tree2);
                    }
                    if (this.state.backtracking == 0) {
                        retval.res = ESymbolKind.LET_STRING;
                        break;
                    }
                    break;
                }
            }
            retval.stop = this.input.LT(-1);
            if (this.state.backtracking == 0) {
                retval.tree = (Object)this.adaptor.rulePostProcessing(root_0);
                this.adaptor.setTokenBoundaries((Object)retval.tree, retval.start, retval.stop);
            }
        }
        catch (RecognitionException e2) {
            this.reportError(e2);
            this.recover(this.input, e2);
        }
        return retval;
    }
    
    /**
     * Parses TYPE ID = typeExpr into a TYPE-rooted tree with the ID and the type expression as
     * children, and then declares the ID with kind TYPE. The ASSIGN gets no node. Because the
     * declaration follows the type expression, the name being defined is not yet registered while
     * its own right-hand side is parsed.
     */
    public final typeDef_return typeDef() throws RecognitionException {
        final typeDef_return retval = new typeDef_return();
        retval.start = this.input.LT(1);
        Object root_0 = null;
        SimnMLParser_CommonParser.typeExpr_return te = null;
        try {
            root_0 = (Object)this.adaptor.nil();
            final Token TYPE7 = (Token)this.match(this.input, 84, SimnMLParser.FOLLOW_TYPE_in_typeDef402);
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                final Object TYPE7_tree2 = (Object)this.adaptor.create(TYPE7);
                root_0 = (Object)this.adaptor.becomeRoot(TYPE7_tree2, root_0);
            }
            final Token ID8 = (Token)this.match(this.input, 37, SimnMLParser.FOLLOW_ID_in_typeDef407);
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                final Object ID8_tree2 = (Object)this.adaptor.create(ID8);
                this.adaptor.addChild(root_0, ID8_tree2);
            }
            final Token ASSIGN9 = (Token)this.match(this.input, 8, SimnMLParser.FOLLOW_ASSIGN_in_typeDef409);
            if (this.state.failed) {
                return retval;
            }
            this.pushFollow(SimnMLParser.FOLLOW_typeExpr_in_typeDef412);
            te = this.typeExpr();
            --this.state._fsp;
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                this.adaptor.addChild(root_0, te.getTree());
            }
            if (this.state.backtracking == 0) {
                this.declare(ID8, ESymbolKind.TYPE, false);
            }
            retval.stop = this.input.LT(-1);
            if (this.state.backtracking == 0) {
                retval.tree = (Object)this.adaptor.rulePostProcessing(root_0);
                this.adaptor.setTokenBoundaries((Object)retval.tree, retval.start, retval.stop);
            }
        }
        catch (RecognitionException e) {
            this.reportError(e);
            this.recover(this.input, e);
        }
        return retval;
    }
    
    /**
     * Parses MEM ID [ sizeType ] with an optional alias into a MEM-rooted tree. Its children are
     * the ID, the SIZE_TYPE subtree and, if present, the ALIAS subtree. The ID is declared as
     * MEMORY right after the closing bracket and before any alias is read, so the alias target is
     * parsed with the new name already declared.
     */
    public final memDef_return memDef() throws RecognitionException {
        final memDef_return retval = new memDef_return();
        retval.start = this.input.LT(1);
        Object root_0 = null;
        try {
            root_0 = (Object)this.adaptor.nil();
            final Token MEM10 = (Token)this.match(this.input, 51, SimnMLParser.FOLLOW_MEM_in_memDef444);
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                final Object MEM10_tree2 = (Object)this.adaptor.create(MEM10);
                root_0 = (Object)this.adaptor.becomeRoot(MEM10_tree2, root_0);
            }
            final Token ID11 = (Token)this.match(this.input, 37, SimnMLParser.FOLLOW_ID_in_memDef449);
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                final Object ID11_tree2 = (Object)this.adaptor.create(ID11);
                this.adaptor.addChild(root_0, ID11_tree2);
            }
            // The opening and closing square brackets are matched only as delimiters and get no
            // nodes.
            final Token LEFT_HOOK12 = (Token)this.match(this.input, 43, SimnMLParser.FOLLOW_LEFT_HOOK_in_memDef451);
            if (this.state.failed) {
                return retval;
            }
            this.pushFollow(SimnMLParser.FOLLOW_sizeType_in_memDef456);
            sizeType_return size2 = this.sizeType();
            --this.state._fsp;
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                this.adaptor.addChild(root_0, size2.getTree());
            }
            // checkNotNull receives the start token and the tree of the size just parsed, before
            // the closing bracket is matched. A null tree left by error recovery inside sizeType
            // therefore reaches it at this point.
            if (this.state.backtracking == 0) {
                this.checkNotNull((size2 != null) ? size2.start : null, (size2 != null) ? size2.tree : null);
            }
            final Token RIGHT_HOOK13 = (Token)this.match(this.input, 69, SimnMLParser.FOLLOW_RIGHT_HOOK_in_memDef460);
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                this.declare(ID11, ESymbolKind.MEMORY, false);
            }
            // The alias part is taken only when the next token is ALIAS; with any other token the
            // definition ends after the closing bracket, and that token is left for startRule.
            int alt4 = 2;
            final int LA4_0 = this.input.LA(1);
            if (LA4_0 == 5) {
                alt4 = 1;
            }
            switch (alt4) {
                case 1: {
                    this.pushFollow(SimnMLParser.FOLLOW_alias_in_memDef506);
                    alias_return alias2 = this.alias();
                    --this.state._fsp;
                    if (this.state.failed) {
                        return retval;
                    }
                    if (this.state.backtracking == 0) {
                        this.adaptor.addChild(root_0, alias2.getTree());
                        break;
                    }
                    break;
                }
            }
            retval.stop = this.input.LT(-1);
            if (this.state.backtracking == 0) {
                retval.tree = (Object)this.adaptor.rulePostProcessing(root_0);
                this.adaptor.setTokenBoundaries((Object)retval.tree, retval.start, retval.stop);
            }
        }
        catch (RecognitionException e2) {
            this.reportError(e2);
            this.recover(this.input, e2);
        }
        return retval;
    }
    
    /**
     * Same shape as memDef with REG as the root: REG ID [ sizeType ] and an optional alias. The
     * kind passed to declare is MEMORY, as in memDef and varDef, so only the root token of the
     * tree records that this was a REG definition.
     */
    public final regRef_return regRef() throws RecognitionException {
        final regRef_return retval = new regRef_return();
        retval.start = this.input.LT(1);
        Object root_0 = null;
        try {
            root_0 = (Object)this.adaptor.nil();
            final Token REG15 = (Token)this.match(this.input, 65, SimnMLParser.FOLLOW_REG_in_regRef525);
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                final Object REG15_tree2 = (Object)this.adaptor.create(REG15);
                root_0 = (Object)this.adaptor.becomeRoot(REG15_tree2, root_0);
            }
            final Token ID16 = (Token)this.match(this.input, 37, SimnMLParser.FOLLOW_ID_in_regRef530);
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                final Object ID16_tree2 = (Object)this.adaptor.create(ID16);
                this.adaptor.addChild(root_0, ID16_tree2);
            }
            final Token LEFT_HOOK17 = (Token)this.match(this.input, 43, SimnMLParser.FOLLOW_LEFT_HOOK_in_regRef532);
            if (this.state.failed) {
                return retval;
            }
            this.pushFollow(SimnMLParser.FOLLOW_sizeType_in_regRef537);
            sizeType_return size2 = this.sizeType();
            --this.state._fsp;
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                this.adaptor.addChild(root_0, size2.getTree());
            }
            if (this.state.backtracking == 0) {
                this.checkNotNull((size2 != null) ? size2.start : null, (size2 != null) ? size2.tree : null);
            }
            final Token RIGHT_HOOK18 = (Token)this.match(this.input, 69, SimnMLParser.FOLLOW_RIGHT_HOOK_in_regRef541);
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                this.declare(ID16, ESymbolKind.MEMORY, false);
            }
            int alt5 = 2;
            final int LA5_0 = this.input.LA(1);
            if (LA5_0 == 5) {
                alt5 = 1;
            }
            switch (alt5) {
                case 1: {
                    this.pushFollow(SimnMLParser.FOLLOW_alias_in_regRef588);
                    alias_return alias2 = this.alias();
                    --this.state._fsp;
                    if (this.state.failed) {
                        return retval;
                    }
                    if (this.state.backtracking == 0) {
                        this.adaptor.addChild(root_0, alias2.getTree());
                        break;
                    }
                    break;
                }
            }
            retval.stop = this.input.LT(-1);
            if (this.state.backtracking == 0) {
                retval.tree = (Object)this.adaptor.rulePostProcessing(root_0);
                this.adaptor.setTokenBoundaries((Object)retval.tree, retval.start, retval.stop);
            }
        }
        catch (RecognitionException e2) {
            this.reportError(e2);
            this.recover(this.input, e2);
        }
        return retval;
    }
    
    /**
     * Same shape as memDef with VAR as the root. A VAR definition with an alias yields VAR with
     * children ID, SIZE_TYPE and ALIAS, and the ID is declared as MEMORY before the alias is
     * parsed.
     */
    public final varDef_return varDef() throws RecognitionException {
        final varDef_return retval = new varDef_return();
        retval.start = this.input.LT(1);
        Object root_0 = null;
        try {
            root_0 = (Object)this.adaptor.nil();
            final Token VAR20 = (Token)this.match(this.input, 90, SimnMLParser.FOLLOW_VAR_in_varDef607);
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                final Object VAR20_tree2 = (Object)this.adaptor.create(VAR20);
                root_0 = (Object)this.adaptor.becomeRoot(VAR20_tree2, root_0);
            }
            final Token ID21 = (Token)this.match(this.input, 37, SimnMLParser.FOLLOW_ID_in_varDef612);
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                final Object ID21_tree2 = (Object)this.adaptor.create(ID21);
                this.adaptor.addChild(root_0, ID21_tree2);
            }
            final Token LEFT_HOOK22 = (Token)this.match(this.input, 43, SimnMLParser.FOLLOW_LEFT_HOOK_in_varDef614);
            if (this.state.failed) {
                return retval;
            }
            this.pushFollow(SimnMLParser.FOLLOW_sizeType_in_varDef619);
            sizeType_return size2 = this.sizeType();
            --this.state._fsp;
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                this.adaptor.addChild(root_0, size2.getTree());
            }
            if (this.state.backtracking == 0) {
                this.checkNotNull((size2 != null) ? size2.start : null, (size2 != null) ? size2.tree : null);
            }
            final Token RIGHT_HOOK23 = (Token)this.match(this.input, 69, SimnMLParser.FOLLOW_RIGHT_HOOK_in_varDef623);
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                this.declare(ID21, ESymbolKind.MEMORY, false);
            }
            int alt6 = 2;
            final int LA6_0 = this.input.LA(1);
            if (LA6_0 == 5) {
                alt6 = 1;
            }
            switch (alt6) {
                case 1: {
                    this.pushFollow(SimnMLParser.FOLLOW_alias_in_varDef669);
                    alias_return alias2 = this.alias();
                    --this.state._fsp;
                    if (this.state.failed) {
                        return retval;
                    }
                    if (this.state.backtracking == 0) {
                        this.adaptor.addChild(root_0, alias2.getTree());
                        break;
                    }
                    break;
                }
            }
            retval.stop = this.input.LT(-1);
            if (this.state.backtracking == 0) {
                retval.tree = (Object)this.adaptor.rulePostProcessing(root_0);
                this.adaptor.setTokenBoundaries((Object)retval.tree, retval.start, retval.stop);
            }
        }
        catch (RecognitionException e2) {
            this.reportError(e2);
            this.recover(this.input, e2);
        }
        return retval;
    }
    
    /**
     * Reads an optional count expression followed by a comma, then a type expression, and rewrites
     * them into one SIZE_TYPE node with the count (if any) before the type. For input E , T the
     * tree is SIZE_TYPE(E T), and for T alone it is SIZE_TYPE(T). The COMMA is buffered but left
     * out of the rewrite.
     */
    public final sizeType_return sizeType() throws RecognitionException {
        final sizeType_return retval = new sizeType_return();
        retval.start = this.input.LT(1);
        Object root_0 = null;
        SimnMLParser_CommonParser.expr_return e = null;
        SimnMLParser_CommonParser.typeExpr_return te = null;
        // The rewrite streams buffer the pieces matched below so the rewrite at the end can put
        // them under a new root. Nothing is added to root_0 directly in this rule.
        final RewriteRuleTokenStream stream_COMMA = new RewriteRuleTokenStream(this.adaptor, "token COMMA");
        final RewriteRuleSubtreeStream stream_typeExpr = new RewriteRuleSubtreeStream(this.adaptor, "rule typeExpr");
        final RewriteRuleSubtreeStream stream_expr = new RewriteRuleSubtreeStream(this.adaptor, "rule expr");
        try {
            int alt7 = 2;
            final int LA7_0 = this.input.LA(1);
            // A token that can only start an expression selects the count branch; this is the same
            // set of starters letExpr accepts, minus ID. Type keywords such as CARD, FIX, FLOAT or
            // INT leave alt7 at 2 and go straight to typeExpr.
            if (LA7_0 == 9 || (LA7_0 >= 14 && LA7_0 <= 15) || LA7_0 == 34 || LA7_0 == 38 || LA7_0 == 41 || LA7_0 == 44 || LA7_0 == 52 || LA7_0 == 59 || LA7_0 == 62 || LA7_0 == 82) {
                alt7 = 1;
            }
            else if (LA7_0 == 37) {
                final int LA7_2 = this.input.LA(2);
                if ((LA7_2 >= 6 && LA7_2 <= 7) || LA7_2 == 17 || (LA7_2 >= 19 && LA7_2 <= 21) || LA7_2 == 23 || LA7_2 == 28 || LA7_2 == 33 || (LA7_2 >= 42 && LA7_2 <= 46) || LA7_2 == 52 || LA7_2 == 54 || LA7_2 == 56 || (LA7_2 >= 61 && LA7_2 <= 62) || LA7_2 == 66 || LA7_2 == 68 || (LA7_2 >= 71 && LA7_2 <= 73) || LA7_2 == 89 || LA7_2 == 91) {
                    alt7 = 1;
                }
            }
            switch (alt7) {
                case 1: {
                    this.pushFollow(SimnMLParser.FOLLOW_expr_in_sizeType689);
                    e = this.expr();
                    --this.state._fsp;
                    if (this.state.failed) {
                        return retval;
                    }
                    if (this.state.backtracking == 0) {
                        stream_expr.add(e.getTree());
                    }
                    final Token COMMA26 = (Token)this.match(this.input, 17, SimnMLParser.FOLLOW_COMMA_in_sizeType691);
                    if (this.state.failed) {
                        return retval;
                    }
                    if (this.state.backtracking == 0) {
                        stream_COMMA.add(COMMA26);
                        break;
                    }
                    break;
                }
            }
            this.pushFollow(SimnMLParser.FOLLOW_typeExpr_in_sizeType697);
            te = this.typeExpr();
            --this.state._fsp;
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                stream_typeExpr.add(te.getTree());
            }
            // checkNotNull sees the type expression's start token and tree before the rewrite
            // moves that tree under SIZE_TYPE.
            if (this.state.backtracking == 0) {
                this.checkNotNull((te != null) ? te.start : null, (te != null) ? te.getTree() : null);
            }
            // The rewrite rebuilds root_0 from scratch: a new SIZE_TYPE node gets the buffered
            // count expression if one was matched, and then the type tree. The unconditional
            // nextTree on stream_typeExpr relies on the type having been buffered, which holds
            // here because the add above ran under the same backtracking test.
            if (this.state.backtracking == 0) {
                retval.tree = root_0;
                final RewriteRuleSubtreeStream stream_retval = new RewriteRuleSubtreeStream(this.adaptor, "rule retval", (retval != null) ? retval.tree : null);
                root_0 = (Object)this.adaptor.nil();
                Object root_2 = (Object)this.adaptor.nil();
                root_2 = (Object)this.adaptor.becomeRoot((Object)this.adaptor.create(160, "SIZE_TYPE"), root_2);
                if (stream_expr.hasNext()) {
                    this.adaptor.addChild(root_2, stream_expr.nextTree());
                }
                stream_expr.reset();
                this.adaptor.addChild(root_2, stream_typeExpr.nextTree());
                this.adaptor.addChild(root_0, root_2);
                retval.tree = root_0;
            }
            retval.stop = this.input.LT(-1);
            if (this.state.backtracking == 0) {
                retval.tree = (Object)this.adaptor.rulePostProcessing(root_0);
                this.adaptor.setTokenBoundaries((Object)retval.tree, retval.start, retval.stop);
            }
        }
        catch (RecognitionException e2) {
            this.reportError(e2);
            this.recover(this.input, e2);
        }
        return retval;
    }
    
    /**
     * Parses ALIAS = aliasExpr into an ALIAS-rooted tree with the alias target as its only child;
     * the ASSIGN gets no node. memDef, regRef and varDef call it only when ALIAS is the next
     * token.
     */
    public final alias_return alias() throws RecognitionException {
        final alias_return retval = new alias_return();
        retval.start = this.input.LT(1);
        Object root_0 = null;
        try {
            root_0 = (Object)this.adaptor.nil();
            final Token ALIAS27 = (Token)this.match(this.input, 5, SimnMLParser.FOLLOW_ALIAS_in_alias736);
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                final Object ALIAS27_tree2 = (Object)this.adaptor.create(ALIAS27);
                root_0 = (Object)this.adaptor.becomeRoot(ALIAS27_tree2, root_0);
            }
            final Token ASSIGN28 = (Token)this.match(this.input, 8, SimnMLParser.FOLLOW_ASSIGN_in_alias739);
            if (this.state.failed) {
                return retval;
            }
            this.pushFollow(SimnMLParser.FOLLOW_aliasExpr_in_alias742);
            final aliasExpr_return expr29 = this.aliasExpr();
            --this.state._fsp;
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                this.adaptor.addChild(root_0, expr29.getTree());
            }
            retval.stop = this.input.LT(-1);
            if (this.state.backtracking == 0) {
                retval.tree = (Object)this.adaptor.rulePostProcessing(root_0);
                this.adaptor.setTokenBoundaries((Object)retval.tree, retval.start, retval.stop);
            }
        }
        catch (RecognitionException e2) {
            this.reportError(e2);
            this.recover(this.input, e2);
        }
        return retval;
    }
    
    /**
     * Accepts either a bit range over a named item, ID [ e1 .. e2 ], rewritten to DOUBLE_DOT(ID e1
     * e2), or any location parsed by the delegate. R[0..7] gives a DOUBLE_DOT node with children
     * R, 0 and 7, while R[3] or a bare R is left to location.
     */
    public final aliasExpr_return aliasExpr() throws RecognitionException {
        final aliasExpr_return retval = new aliasExpr_return();
        retval.start = this.input.LT(1);
        Object root_0 = null;
        Token ID30 = null;
        Token LEFT_HOOK31 = null;
        Token DOUBLE_DOT33 = null;
        Token RIGHT_HOOK35 = null;
        SimnMLParser_CommonParser.expr_return e1 = null;
        SimnMLParser_CommonParser.expr_return e2 = null;
        final RewriteRuleTokenStream stream_RIGHT_HOOK = new RewriteRuleTokenStream(this.adaptor, "token RIGHT_HOOK");
        final RewriteRuleTokenStream stream_ID = new RewriteRuleTokenStream(this.adaptor, "token ID");
        final RewriteRuleTokenStream stream_DOUBLE_DOT = new RewriteRuleTokenStream(this.adaptor, "token DOUBLE_DOT");
        final RewriteRuleTokenStream stream_LEFT_HOOK = new RewriteRuleTokenStream(this.adaptor, "token LEFT_HOOK");
        final RewriteRuleSubtreeStream stream_expr = new RewriteRuleSubtreeStream(this.adaptor, "rule expr");
        try {
            int alt8 = 2;
            final int LA8_0 = this.input.LA(1);
            // With an ID first, the next token cannot tell the range form from a location, so
            // synpred13 trial-parses the whole range form and then rewinds. Success picks the
            // range branch and failure the location branch. For R[3] the trial fails at the
            // closing bracket, where DOUBLE_DOT was expected.
            if (LA8_0 == 37) {
                final int LA8_2 = this.input.LA(2);
                if (this.synpred13_SimnMLParser()) {
                    alt8 = 1;
                }
                else {
                    alt8 = 2;
                }
            }
            else {
                // LEFT_BRACE can only start a location here, so it goes straight to the location
                // branch. Any token other than ID or LEFT_BRACE is a NoViableAltException.
                if (LA8_0 != 41) {
                    if (this.state.backtracking > 0) {
                        this.state.failed = true;
                        return retval;
                    }
                    throw new NoViableAltException("", 8, 0, this.input);
                }
                else {
                    alt8 = 2;
                }
            }
            switch (alt8) {
                case 1: {
                    ID30 = (Token)this.match(this.input, 37, SimnMLParser.FOLLOW_ID_in_aliasExpr760);
                    if (this.state.failed) {
                        return retval;
                    }
                    if (this.state.backtracking == 0) {
                        stream_ID.add(ID30);
                    }
                    LEFT_HOOK31 = (Token)this.match(this.input, 43, SimnMLParser.FOLLOW_LEFT_HOOK_in_aliasExpr762);
                    if (this.state.failed) {
                        return retval;
                    }
                    if (this.state.backtracking == 0) {
                        stream_LEFT_HOOK.add(LEFT_HOOK31);
                    }
                    this.pushFollow(SimnMLParser.FOLLOW_expr_in_aliasExpr764);
                    e1 = this.expr();
                    --this.state._fsp;
                    if (this.state.failed) {
                        return retval;
                    }
                    if (this.state.backtracking == 0) {
                        stream_expr.add(e1.getTree());
                    }
                    DOUBLE_DOT33 = (Token)this.match(this.input, 22, SimnMLParser.FOLLOW_DOUBLE_DOT_in_aliasExpr766);
                    if (this.state.failed) {
                        return retval;
                    }
                    if (this.state.backtracking == 0) {
                        stream_DOUBLE_DOT.add(DOUBLE_DOT33);
                    }
                    this.pushFollow(SimnMLParser.FOLLOW_expr_in_aliasExpr768);
                    e2 = this.expr();
                    --this.state._fsp;
                    if (this.state.failed) {
                        return retval;
                    }
                    if (this.state.backtracking == 0) {
                        stream_expr.add(e2.getTree());
                    }
                    RIGHT_HOOK35 = (Token)this.match(this.input, 69, SimnMLParser.FOLLOW_RIGHT_HOOK_in_aliasExpr770);
                    if (this.state.failed) {
                        return retval;
                    }
                    if (this.state.backtracking == 0) {
                        stream_RIGHT_HOOK.add(RIGHT_HOOK35);
                    }
                    // The DOUBLE_DOT token becomes the root, and the buffered brackets are left
                    // out. The two expression trees come back from stream_expr in the order they
                    // were added, so the first-written bound is the second child and the other
                    // bound the third.
                    if (this.state.backtracking == 0) {
                        retval.tree = root_0;
                        final RewriteRuleSubtreeStream stream_retval = new RewriteRuleSubtreeStream(this.adaptor, "rule retval", (retval != null) ? retval.tree : null);
                        root_0 = (Object)this.adaptor.nil();
                        Object root_2 = (Object)this.adaptor.nil();
                        root_2 = (Object)this.adaptor.becomeRoot(stream_DOUBLE_DOT.nextNode(), root_2);
                        this.adaptor.addChild(root_2, stream_ID.nextNode());
                        this.adaptor.addChild(root_2, stream_expr.nextTree());
                        this.adaptor.addChild(root_2, stream_expr.nextTree());
                        this.adaptor.addChild(root_0, root_2);
                        retval.tree = root_0;
                        break;
                    }
                    break;
                }
                case 2: {
                    root_0 = (Object)this.adaptor.nil();
                    this.pushFollow(SimnMLParser.FOLLOW_location_in_aliasExpr801);
                    SimnMLParser_CommonParser.location_return l2 = this.location();
                    --this.state._fsp;
                    if (this.state.failed) {
                        return retval;
                    }
                    if (this.state.backtracking == 0) {
                        this.adaptor.addChild(root_0, l2.getTree());
                        break;
                    }
                    break;
                }
            }
            retval.stop = this.input.LT(-1);
            if (this.state.backtracking == 0) {
                retval.tree = (Object)this.adaptor.rulePostProcessing(root_0);
                this.adaptor.setTokenBoundaries((Object)retval.tree, retval.start, retval.stop);
            }
        }
        catch (RecognitionException e3) {
            this.reportError(e3);
            this.recover(this.input, e3);
        }
        return retval;
    }
    
    /**
     * Parses MODE ID followed by a mode body into a MODE-rooted tree with the ID and the body
     * trees as children. The ID is passed to declareAndPushSymbolScope with kind MODE before the
     * body is read, so argument and attribute declarations made while parsing the body happen
     * between that push and the pop in the finally block.
     */
    public final modeDef_return modeDef() throws RecognitionException {
        final modeDef_return retval = new modeDef_return();
        retval.start = this.input.LT(1);
        Object root_0 = null;
        modeSpecPart_return spec = null;
        try {
            root_0 = (Object)this.adaptor.nil();
            final Token MODE36 = (Token)this.match(this.input, 53, SimnMLParser.FOLLOW_MODE_in_modeDef826);
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                final Object MODE36_tree2 = (Object)this.adaptor.create(MODE36);
                root_0 = (Object)this.adaptor.becomeRoot(MODE36_tree2, root_0);
            }
            final Token ID37 = (Token)this.match(this.input, 37, SimnMLParser.FOLLOW_ID_in_modeDef831);
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                final Object ID37_tree2 = (Object)this.adaptor.create(ID37);
                this.adaptor.addChild(root_0, ID37_tree2);
            }
            // The push happens only outside trials and only after the name has matched. If the
            // MODE or ID match fails first, the method returns before this point.
            if (this.state.backtracking == 0) {
                this.declareAndPushSymbolScope(ID37, ESymbolKind.MODE);
            }
            this.pushFollow(SimnMLParser.FOLLOW_modeSpecPart_in_modeDef835);
            spec = this.modeSpecPart();
            --this.state._fsp;
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                this.adaptor.addChild(root_0, spec.getTree());
            }
            retval.stop = this.input.LT(-1);
            if (this.state.backtracking == 0) {
                retval.tree = (Object)this.adaptor.rulePostProcessing(root_0);
                this.adaptor.setTokenBoundaries((Object)retval.tree, retval.start, retval.stop);
            }
        }
        catch (RecognitionException e) {
            this.reportError(e);
            this.recover(this.input, e);
        }
        finally {
            this.popSymbolScope();
        }
        return retval;
    }
    
    /**
     * Chooses between the two body forms of a mode by the first token. LEFT_PARENTH starts an
     * argument list, an optional return expression and the attribute list; ASSIGN starts a list of
     * alternative names. A body like (x : T) = e followed by attributes gives ARGS, RETURN and
     * ATTRS subtrees, while = A | B gives one ALTERNATIVES subtree.
     */
    public final modeSpecPart_return modeSpecPart() throws RecognitionException {
        final modeSpecPart_return retval = new modeSpecPart_return();
        retval.start = this.input.LT(1);
        Object root_0 = null;
        andRule_return ar = null;
        modeReturn_return mr = null;
        attrDefList_return al = null;
        orRule_return ol = null;
        try {
            int alt9 = 2;
            final int LA9_0 = this.input.LA(1);
            if (LA9_0 == 44) {
                alt9 = 1;
            }
            else {
                if (LA9_0 != 8) {
                    if (this.state.backtracking > 0) {
                        this.state.failed = true;
                        return retval;
                    }
                    // Any other token after the mode name, including an attribute list with no
                    // argument list in front of it, is a NoViableAltException.
                    throw new NoViableAltException("", 10, 0, this.input);
                }
                else {
                    alt9 = 2;
                }
            }
            switch (alt9) {
                case 1: {
                    root_0 = (Object)this.adaptor.nil();
                    this.pushFollow(SimnMLParser.FOLLOW_andRule_in_modeSpecPart862);
                    ar = this.andRule();
                    --this.state._fsp;
                    if (this.state.failed) {
                        return retval;
                    }
                    if (this.state.backtracking == 0) {
                        this.adaptor.addChild(root_0, ar.getTree());
                    }
                    // An ASSIGN right after the argument list is read as the return expression.
                    // Attribute definitions start with SYNTAX, IMAGE, ACTION or ID, never ASSIGN,
                    // so this single-token test cannot take an attribute for a return value.
                    int alt10 = 2;
                    final int LA10_0 = this.input.LA(1);
                    if (LA10_0 == 8) {
                        alt10 = 1;
                    }
                    switch (alt10) {
                        case 1: {
                            this.pushFollow(SimnMLParser.FOLLOW_modeReturn_in_modeSpecPart864);
                            mr = this.modeReturn();
                            --this.state._fsp;
                            if (this.state.failed) {
                                return retval;
                            }
                            if (this.state.backtracking == 0) {
                                this.adaptor.addChild(root_0, mr.getTree());
                                break;
                            }
                            break;
                        }
                    }
                    // Outside trials attrDefList produces an ATTRS node even when no attributes
                    // follow, so a mode with arguments but no attributes still carries an empty
                    // ATTRS child.
                    this.pushFollow(SimnMLParser.FOLLOW_attrDefList_in_modeSpecPart867);
                    al = this.attrDefList();
                    --this.state._fsp;
                    if (this.state.failed) {
                        return retval;
                    }
                    if (this.state.backtracking == 0) {
                        this.adaptor.addChild(root_0, al.getTree());
                        break;
                    }
                    break;
                }
                case 2: {
                    root_0 = (Object)this.adaptor.nil();
                    this.pushFollow(SimnMLParser.FOLLOW_orRule_in_modeSpecPart876);
                    ol = this.orRule();
                    --this.state._fsp;
                    if (this.state.failed) {
                        return retval;
                    }
                    if (this.state.backtracking == 0) {
                        this.adaptor.addChild(root_0, ol.getTree());
                        break;
                    }
                    break;
                }
            }
            retval.stop = this.input.LT(-1);
            if (this.state.backtracking == 0) {
                retval.tree = (Object)this.adaptor.rulePostProcessing(root_0);
                this.adaptor.setTokenBoundaries((Object)retval.tree, retval.start, retval.stop);
            }
        }
        catch (RecognitionException e) {
            this.reportError(e);
            this.recover(this.input, e);
        }
        return retval;
    }
    
    /**
     * Matches ASSIGN and an expression and rewrites them as RETURN(expression), dropping the
     * ASSIGN. Within this class only modeSpecPart calls it, and only after seeing ASSIGN as the
     * next token.
     */
    public final modeReturn_return modeReturn() throws RecognitionException {
        final modeReturn_return retval = new modeReturn_return();
        retval.start = this.input.LT(1);
        Object root_0 = null;
        Token ASSIGN38 = null;
        SimnMLParser_CommonParser.expr_return e = null;
        final RewriteRuleTokenStream stream_ASSIGN = new RewriteRuleTokenStream(this.adaptor, "token ASSIGN");
        final RewriteRuleSubtreeStream stream_expr = new RewriteRuleSubtreeStream(this.adaptor, "rule expr");
        try {
            ASSIGN38 = (Token)this.match(this.input, 8, SimnMLParser.FOLLOW_ASSIGN_in_modeReturn894);
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                stream_ASSIGN.add(ASSIGN38);
            }
            this.pushFollow(SimnMLParser.FOLLOW_expr_in_modeReturn896);
            e = this.expr();
            --this.state._fsp;
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                stream_expr.add(e.getTree());
            }
            if (this.state.backtracking == 0) {
                retval.tree = root_0;
                final RewriteRuleSubtreeStream stream_retval = new RewriteRuleSubtreeStream(this.adaptor, "rule retval", (retval != null) ? retval.tree : null);
                root_0 = (Object)this.adaptor.nil();
                Object root_2 = (Object)this.adaptor.nil();
                root_2 = (Object)this.adaptor.becomeRoot((Object)this.adaptor.create(149, "RETURN"), root_2);
                this.adaptor.addChild(root_2, stream_expr.nextTree());
                this.adaptor.addChild(root_0, root_2);
                retval.tree = root_0;
            }
            retval.stop = this.input.LT(-1);
            if (this.state.backtracking == 0) {
                retval.tree = (Object)this.adaptor.rulePostProcessing(root_0);
                this.adaptor.setTokenBoundaries((Object)retval.tree, retval.start, retval.stop);
            }
        }
        catch (RecognitionException e2) {
            this.reportError(e2);
            this.recover(this.input, e2);
        }
        return retval;
    }
    
    /**
     * Mirrors modeDef for operations: OP ID then opSpecPart. The ID is declared as OP and a symbol
     * scope is pushed before the body, and the pop runs in the finally block on every exit.
     */
    public final opDef_return opDef() throws RecognitionException {
        final opDef_return retval = new opDef_return();
        retval.start = this.input.LT(1);
        Object root_0 = null;
        opSpecPart_return spec = null;
        try {
            root_0 = (Object)this.adaptor.nil();
            final Token OP39 = (Token)this.match(this.input, 60, SimnMLParser.FOLLOW_OP_in_opDef929);
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                final Object OP39_tree2 = (Object)this.adaptor.create(OP39);
                root_0 = (Object)this.adaptor.becomeRoot(OP39_tree2, root_0);
            }
            final Token ID40 = (Token)this.match(this.input, 37, SimnMLParser.FOLLOW_ID_in_opDef934);
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                final Object ID40_tree2 = (Object)this.adaptor.create(ID40);
                this.adaptor.addChild(root_0, ID40_tree2);
            }
            if (this.state.backtracking == 0) {
                this.declareAndPushSymbolScope(ID40, ESymbolKind.OP);
            }
            this.pushFollow(SimnMLParser.FOLLOW_opSpecPart_in_opDef938);
            spec = this.opSpecPart();
            --this.state._fsp;
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                this.adaptor.addChild(root_0, spec.getTree());
            }
            retval.stop = this.input.LT(-1);
            if (this.state.backtracking == 0) {
                retval.tree = (Object)this.adaptor.rulePostProcessing(root_0);
                this.adaptor.setTokenBoundaries((Object)retval.tree, retval.start, retval.stop);
            }
        }
        catch (RecognitionException e) {
            this.reportError(e);
            this.recover(this.input, e);
        }
        finally {
            this.popSymbolScope();
        }
        return retval;
    }
    
    /**
     * Same choice as modeSpecPart but with no return expression: LEFT_PARENTH leads to an argument
     * list and attributes, ASSIGN to alternatives. In an op written (a : T) = e, attrDefList stops
     * at the ASSIGN without consuming it, and the token travels back up to startRule's EOF match,
     * where it is reported.
     */
    public final opSpecPart_return opSpecPart() throws RecognitionException {
        final opSpecPart_return retval = new opSpecPart_return();
        retval.start = this.input.LT(1);
        Object root_0 = null;
        andRule_return ar = null;
        attrDefList_return al = null;
        orRule_return ol = null;
        try {
            int alt11 = 2;
            final int LA11_0 = this.input.LA(1);
            if (LA11_0 == 44) {
                alt11 = 1;
            }
            else {
                if (LA11_0 != 8) {
                    if (this.state.backtracking > 0) {
                        this.state.failed = true;
                        return retval;
                    }
                    throw new NoViableAltException("", 11, 0, this.input);
                }
                else {
                    alt11 = 2;
                }
            }
            switch (alt11) {
                case 1: {
                    root_0 = (Object)this.adaptor.nil();
                    this.pushFollow(SimnMLParser.FOLLOW_andRule_in_opSpecPart963);
                    ar = this.andRule();
                    --this.state._fsp;
                    if (this.state.failed) {
                        return retval;
                    }
                    if (this.state.backtracking == 0) {
                        this.adaptor.addChild(root_0, ar.getTree());
                    }
                    this.pushFollow(SimnMLParser.FOLLOW_attrDefList_in_opSpecPart965);
                    al = this.attrDefList();
                    --this.state._fsp;
                    if (this.state.failed) {
                        return retval;
                    }
                    if (this.state.backtracking == 0) {
                        this.adaptor.addChild(root_0, al.getTree());
                        break;
                    }
                    break;
                }
                case 2: {
                    root_0 = (Object)this.adaptor.nil();
                    this.pushFollow(SimnMLParser.FOLLOW_orRule_in_opSpecPart974);
                    ol = this.orRule();
                    --this.state._fsp;
                    if (this.state.failed) {
                        return retval;
                    }
                    if (this.state.backtracking == 0) {
                        this.adaptor.addChild(root_0, ol.getTree());
                        break;
                    }
                    break;
                }
            }
            retval.stop = this.input.LT(-1);
            if (this.state.backtracking == 0) {
                retval.tree = (Object)this.adaptor.rulePostProcessing(root_0);
                this.adaptor.setTokenBoundaries((Object)retval.tree, retval.start, retval.stop);
            }
        }
        catch (RecognitionException e) {
            this.reportError(e);
            this.recover(this.input, e);
        }
        return retval;
    }
    
    /**
     * Parses = ID ( | ID )* and rewrites it to ALTERNATIVES with every ID as a child in written
     * order; the ASSIGN and the bars get no nodes. For = A | B | C the tree is ALTERNATIVES(A B
     * C).
     */
    public final orRule_return orRule() throws RecognitionException {
        final orRule_return retval = new orRule_return();
        retval.start = this.input.LT(1);
        Object root_0 = null;
        Token ASSIGN41 = null;
        Token ID42 = null;
        Token VERT_BAR43 = null;
        Token ID44 = null;
        final RewriteRuleTokenStream stream_VERT_BAR = new RewriteRuleTokenStream(this.adaptor, "token VERT_BAR");
        final RewriteRuleTokenStream stream_ID = new RewriteRuleTokenStream(this.adaptor, "token ID");
        final RewriteRuleTokenStream stream_ASSIGN = new RewriteRuleTokenStream(this.adaptor, "token ASSIGN");
        try {
            ASSIGN41 = (Token)this.match(this.input, 8, SimnMLParser.FOLLOW_ASSIGN_in_orRule999);
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                stream_ASSIGN.add(ASSIGN41);
            }
            ID42 = (Token)this.match(this.input, 37, SimnMLParser.FOLLOW_ID_in_orRule1001);
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                stream_ID.add(ID42);
            }
            // Each VERT_BAR must be followed by an ID. The loop ends at the first token that is
            // not VERT_BAR and leaves that token for the caller.
            while (true) {
                int alt12 = 2;
                final int LA12_0 = this.input.LA(1);
                if (LA12_0 == 91) {
                    alt12 = 1;
                }
                switch (alt12) {
                    case 1: {
                        VERT_BAR43 = (Token)this.match(this.input, 91, SimnMLParser.FOLLOW_VERT_BAR_in_orRule1004);
                        if (this.state.failed) {
                            return retval;
                        }
                        if (this.state.backtracking == 0) {
                            stream_VERT_BAR.add(VERT_BAR43);
                        }
                        ID44 = (Token)this.match(this.input, 37, SimnMLParser.FOLLOW_ID_in_orRule1006);
                        if (this.state.failed) {
                            return retval;
                        }
                        if (this.state.backtracking == 0) {
                            stream_ID.add(ID44);
                            continue;
                        }
                        continue;
                    }
                    default: {
                        if (this.state.backtracking == 0) {
                            retval.tree = root_0;
                            final RewriteRuleSubtreeStream stream_retval = new RewriteRuleSubtreeStream(this.adaptor, "rule retval", (retval != null) ? retval.tree : null);
                            root_0 = (Object)this.adaptor.nil();
                            Object root_2 = (Object)this.adaptor.nil();
                            root_2 = (Object)this.adaptor.becomeRoot((Object)this.adaptor.create(94, "ALTERNATIVES"), root_2);
                            // The one-or-more check cannot fire on this path, because the first ID
                            // is added to stream_ID under the same backtracking test before the
                            // loop starts.
                            if (!stream_ID.hasNext()) {
                                throw new RewriteEarlyExitException();
                            }
                            while (stream_ID.hasNext()) {
                                this.adaptor.addChild(root_2, stream_ID.nextNode());
                            }
                            stream_ID.reset();
                            this.adaptor.addChild(root_0, root_2);
                            retval.tree = root_0;
                        }
                        retval.stop = this.input.LT(-1);
                        if (this.state.backtracking == 0) {
                            retval.tree = (Object)this.adaptor.rulePostProcessing(root_0);
                            this.adaptor.setTokenBoundaries((Object)retval.tree, retval.start, retval.stop);
                        }
                        return retval;
                    }
                }
            }
        }
        catch (RecognitionException e) {
            this.reportError(e);
            this.recover(this.input, e);
        }
        return retval;
    }
    
    /**
     * Parses a parenthesised, comma-separated list of argument definitions, possibly empty, and
     * rewrites it to ARGS with one child per argDef; parentheses and commas get no nodes. ()
     * yields a childless ARGS node, and (a : T, b : U) yields ARGS with the a and b trees, each
     * carrying its own type as a child.
     */
    public final andRule_return andRule() throws RecognitionException {
        final andRule_return retval = new andRule_return();
        retval.start = this.input.LT(1);
        Object root_0 = null;
        Token LEFT_PARENTH45 = null;
        Token COMMA47 = null;
        Token RIGHT_PARENTH49 = null;
        argDef_return a1 = null;
        argDef_return a2 = null;
        final RewriteRuleTokenStream stream_LEFT_PARENTH = new RewriteRuleTokenStream(this.adaptor, "token LEFT_PARENTH");
        final RewriteRuleTokenStream stream_COMMA = new RewriteRuleTokenStream(this.adaptor, "token COMMA");
        final RewriteRuleTokenStream stream_RIGHT_PARENTH = new RewriteRuleTokenStream(this.adaptor, "token RIGHT_PARENTH");
        final RewriteRuleSubtreeStream stream_argDef = new RewriteRuleSubtreeStream(this.adaptor, "rule argDef");
        try {
            LEFT_PARENTH45 = (Token)this.match(this.input, 44, SimnMLParser.FOLLOW_LEFT_PARENTH_in_andRule1042);
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                stream_LEFT_PARENTH.add(LEFT_PARENTH45);
            }
            // The list is parsed only when an ID follows the opening parenthesis. Otherwise the
            // rule goes straight to the closing parenthesis, so any other token there is reported
            // as a mismatch on RIGHT_PARENTH.
            int alt14 = 2;
            final int LA14_0 = this.input.LA(1);
            if (LA14_0 == 37) {
                alt14 = 1;
            }
            switch (alt14) {
                case 1: {
                    this.pushFollow(SimnMLParser.FOLLOW_argDef_in_andRule1045);
                    a1 = this.argDef();
                    --this.state._fsp;
                    if (this.state.failed) {
                        return retval;
                    }
                    if (this.state.backtracking == 0) {
                        stream_argDef.add(a1.getTree());
                    }
                    // After the first argument every COMMA must introduce another argDef, so a
                    // trailing comma before the closing parenthesis fails in argDef's ID match.
                    loop15:
                    while (true) {
                        int alt15 = 2;
                        final int LA15_0 = this.input.LA(1);
                        if (LA15_0 == 17) {
                            alt15 = 1;
                        }
                        switch (alt15) {
                            case 1: {
                                COMMA47 = (Token)this.match(this.input, 17, SimnMLParser.FOLLOW_COMMA_in_andRule1048);
                                if (this.state.failed) {
                                    return retval;
                                }
                                if (this.state.backtracking == 0) {
                                    stream_COMMA.add(COMMA47);
                                }
                                this.pushFollow(SimnMLParser.FOLLOW_argDef_in_andRule1050);
                                a2 = this.argDef();
                                --this.state._fsp;
                                if (this.state.failed) {
                                    return retval;
                                }
                                if (this.state.backtracking == 0) {
                                    stream_argDef.add(a2.getTree());
                                    continue;
                                }
                                continue;
                            }
                            default: {
                                break loop15;
                            }
                        }
                    }
                    break;
                }
            }
            RIGHT_PARENTH49 = (Token)this.match(this.input, 70, SimnMLParser.FOLLOW_RIGHT_PARENTH_in_andRule1056);
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                stream_RIGHT_PARENTH.add(RIGHT_PARENTH49);
            }
            // ARGS is created even when stream_argDef is empty, and the loop copies the argument
            // trees in the order they were parsed.
            if (this.state.backtracking == 0) {
                retval.tree = root_0;
                final RewriteRuleSubtreeStream stream_retval = new RewriteRuleSubtreeStream(this.adaptor, "rule retval", (retval != null) ? retval.tree : null);
                root_0 = (Object)this.adaptor.nil();
                Object root_2 = (Object)this.adaptor.nil();
                root_2 = (Object)this.adaptor.becomeRoot((Object)this.adaptor.create(97, "ARGS"), root_2);
                while (stream_argDef.hasNext()) {
                    this.adaptor.addChild(root_2, stream_argDef.nextTree());
                }
                stream_argDef.reset();
                this.adaptor.addChild(root_0, root_2);
                retval.tree = root_0;
            }
            retval.stop = this.input.LT(-1);
            if (this.state.backtracking == 0) {
                retval.tree = (Object)this.adaptor.rulePostProcessing(root_0);
                this.adaptor.setTokenBoundaries((Object)retval.tree, retval.start, retval.stop);
            }
        }
        catch (RecognitionException e) {
            this.reportError(e);
            this.recover(this.input, e);
        }
        return retval;
    }
    
    /**
     * Parses ID : argType into a tree rooted at the argument's own ID, with the type as its only
     * child; the COLON gets no node. The ID is declared as ARGUMENT only after its type has been
     * parsed, so the declaration checks in argType run against symbol state from before this
     * argument.
     */
    public final argDef_return argDef() throws RecognitionException {
        final argDef_return retval = new argDef_return();
        retval.start = this.input.LT(1);
        Object root_0 = null;
        Token ID50 = null;
        Token COLON51 = null;
        argType_return atype = null;
        try {
            root_0 = (Object)this.adaptor.nil();
            ID50 = (Token)this.match(this.input, 37, SimnMLParser.FOLLOW_ID_in_argDef1085);
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                final Object ID50_tree = (Object)this.adaptor.create(ID50);
                // Here the argument name itself becomes the root, unlike the definition rules,
                // where a keyword token is the root.
                root_0 = (Object)this.adaptor.becomeRoot(ID50_tree, root_0);
            }
            COLON51 = (Token)this.match(this.input, 16, SimnMLParser.FOLLOW_COLON_in_argDef1088);
            if (this.state.failed) {
                return retval;
            }
            this.pushFollow(SimnMLParser.FOLLOW_argType_in_argDef1091);
            atype = this.argType();
            --this.state._fsp;
            if (this.state.failed) {
                return retval;
            }
            if (this.state.backtracking == 0) {
                this.adaptor.addChild(root_0, atype.getTree());
            }
            if (this.state.backtracking == 0) {
                this.declare(ID50, ESymbolKind.ARGUMENT, false);
            }
            retval.stop = this.input.LT(-1);
            if (this.state.backtracking == 0) {
                retval.tree = (Object)this.adaptor.rulePostProcessing(root_0);
                this.adaptor.setTokenBoundaries((Object)retval.tree, retval.start, retval.stop);
            }
        }
        catch (RecognitionException e) {
            this.reportError(e);
            this.recover(this.input, e);
        }
        return retval;
    }
    
    /**
     * Classifies an argument type as a reference to a mode, a reference to an operation, or a
     * plain type expression, producing ARG_MODE(ID), ARG_OP(ID) or the type expression's own tree.
     * For an ID the result depends on how isDeclaredAs reports that name at the moment of parsing,
     * not on the token alone. CARD, FIX, FLOAT and INT always lead to a type expression.
     */
    public final argType_return argType() throws RecognitionException {
        final argType_return retval = new argType_return();
        retval.start = this.input.LT(1);
        Object root_0 = null;
        Token ID52 = null;
        Token ID53 = null;
        SimnMLParser_CommonParser.typeExpr_return type = null;
        final RewriteRuleTokenStream stream_ID = new RewriteRuleTokenStream(this.adaptor, "token ID");
        try {
            int alt16 = 3;
            final int LA16_0 = this.input.LA(1);
            if (LA16_0 == 37) {
                final int LA16_2 = this.input.LA(2);
                // The mode test comes first: synpred20 checks, in a trial that is rewound, that
                // isDeclaredAs reports MODE for the token and that the token is an ID. Only if
                // that fails is the OP test tried, and an ID that passes neither falls through to
                // typeExpr.
                if (this.synpred20_SimnMLParser() && this.synpred20_SimnMLParser() && this.isDeclaredAs(this.input.LT(1), ESymbolKind.MODE)) {
                    alt16 = 1;
                }
                else if (this.isDeclaredAs(this.input.LT(1), ESymbolKind.OP) && this.isDeclaredAs(this.input.LT(1), ESymbolKind.OP) && this.synpred21_SimnMLParser()) {
                    alt16 = 2;
                }
                else {
                    alt16 = 3;
                }
            }
            else {
                // Without an ID, only CARD, FIX, FLOAT or INT may start an argument type. Anything
                // else is a NoViableAltException outside trials and a set failed flag inside one.
                if (LA16_0 != 13 && (LA16_0 < 30 || LA16_0 > 31) && LA16_0 != 40) {
                    if (this.state.backtracking > 0) {
                        this.state.failed = true;
                        return retval;
                    }
                    throw new NoViableAltException("", 15, 0, this.input);
                }
                else {
                    alt16 = 3;
                }
            }
            switch (alt16) {
                case 1: {
                    // The predicate is checked again at the start of the chosen branch. Outside
                    // trials a false result raises FailedPredicateException instead of quietly
                    // taking another branch.
                    if (!this.isDeclaredAs(this.input.LT(1), ESymbolKind.MODE)) {
                        if (this.state.backtracking > 0) {
                            this.state.failed = true;
                            return retval;
                        }
                        throw new FailedPredicateException(this.input, "argType", "isDeclaredAs(input.LT(1), ESymbolKind.MODE)");
                    }
                    else {
                        ID52 = (Token)this.match(this.input, 37, SimnMLParser.FOLLOW_ID_in_argType1113);
                        if (this.state.failed) {
                            return retval;
                        }
                        if (this.state.backtracking == 0) {
                            stream_ID.add(ID52);
                        }
                        if (this.state.backtracking == 0) {
                            retval.tree = root_0;
                            final RewriteRuleSubtreeStream stream_retval = new RewriteRuleSubtreeStream(this.adaptor, "rule retval", (retval != null) ? retval.tree : null);
                            root_0 = (Object)this.adaptor.nil();
                            Object root_2 = (Object)this.adaptor.nil();
                            // The rewrite wraps the single ID in an ARG_MODE node. The branch
                            // below does the same with ARG_OP, so the node type records which
                            // predicate held.
                            root_2 = (Object)this.adaptor.becomeRoot((Object)this.adaptor.create(99, "ARG_MODE"), root_2);
                            this.adaptor.addChild(root_2, stream_ID.nextNode());
                            this.adaptor.addChild(root_0, root_2);
                            retval.tree = root_0;
                            break;
                        }
                        break;
                    }
                }
                case 2: {
                    if (!this.isDeclaredAs(this.input.LT(1), ESymbolKind.OP)) {
                        if (this.state.backtracking > 0) {
                            this.state.failed = true;
                            return retval;
                        }
                        throw new FailedPredicateException(this.input, "argType", "isDeclaredAs(input.LT(1), ESymbolKind.OP)");
                    }
                    else {
                        ID53 = (Token)this.match(this.input, 37, SimnMLParser.FOLLOW_ID_in_argType1132);
                        if (this.state.failed) {
                            return retval;
                        }
                        if (this.state.backtracking == 0) {
                            stream_ID.add(ID53);
                        }
                        if (this.state.backtracking == 0) {
                            retval.tree = root_0;
                            final RewriteRuleSubtreeStream stream_retval = new RewriteRuleSubtreeStream(this.adaptor, "rule retval", (retval != null) ? retval.tree : null);
                            root_0 = (Object)this.adaptor.nil();
                            Object root_2 = (Object)this.adaptor.nil();
                            root_2 = (Object)this.adaptor.becomeRoot((Object)this.adaptor.create(100, "ARG_OP"), root_2);
                            this.adaptor.addChild(root_2, stream_ID.nextNode());
                            this.adaptor.addChild(root_0, root_2);
                            retval.tree = root_0;
                            break;
                        }
                        break;
                    }
                }
                // Neither predicate held, or the token is a type keyword. The argument type is
                // whatever typeExpr builds, added without a wrapper node.
                case 3: {
                    root_0 = (Object)this.adaptor.nil();
                    this.pushFollow(SimnMLParser.FOLLOW_typeExpr_in_argType1150);
                    type = this.typeExpr();
                    --this.state._fsp;
                    if (this.state.failed) {
                        return retval;
                    }
                    if (this.state.backtracking == 0) {
                        this.adaptor.addChild(root_0, type.getTree());
                        break;
                    }
                    break;
                }
            }
            retval.stop = this.input.LT(-1);
            if (this.state.backtracking == 0) {
                retval.tree = (Object)this.adaptor.rulePostProcessing(root_0);
                this.adaptor.setTokenBoundaries((Object)retval.tree, retval.start, retval.stop);
            }
        }
        catch (RecognitionException e) {
            this.reportError(e);
            this.recover(this.input, e);
        }
        return retval;
    }
    
    /**
     * Collects zero or more attribute definitions and rewrites them into one ATTRS node with the
     * definitions as children in written order. The loop continues while the next token is SYNTAX,
     * IMAGE, ACTION or ID and stops on anything else without consuming it, so an empty list still
     * yields a childless ATTRS node.
     */
    public final attrDefList_return attrDefList() throws RecognitionException {
        final attrDefList_return retval = new attrDefList_return();
        retval.start = this.input.LT(1);
        Object root_0 = null;
        final RewriteRuleSubtreeStream stream_attrDef = new RewriteRuleSubtreeStream(this.adaptor, "rule attrDef");
        try {
            while (true) {
                int alt17 = 2;
                final int LA17_0 = this.input.LA(1);
                if (LA17_0 == 4 || LA17_0 == 37 || LA17_0 == 39 || LA17_0 == 80) {
                    alt17 = 1;
                }
                switch (alt17) {
                    case 1: {
                        this.pushFollow(SimnMLParser.FOLLOW_attrDef_in_attrDefList1175);
                        final attrDef_return a = this.attrDef();
                        --this.state._fsp;
                        if (this.state.failed) {
                            return retval;
                        }
                        if (this.state.backtracking == 0) {
                            stream_attrDef.add(a.getTree());
                            continue;
                        }
                        continue;
                    }
                    default: {
                        if (this.state.backtracking == 0) {
                            retval.tree = root_0;
                            final RewriteRuleSubtreeStream stream_retval = new RewriteRuleSubtreeStream(this.adaptor, "rule retval", (retval != null) ? retval.tree : null);
                            root_0 = (Object)this.adaptor.nil();
                            Object root_2 = (Object)this.adaptor.nil();
                            root_2 = (Object)this.adaptor.becomeRoot((Object)this.adaptor.create(102, "ATTRS"), root_2);
                            while (stream_attrDef.hasNext()) {
                                this.adaptor.addChild(root_2, stream_attrDef.nextTree());
                            }
                            stream_attrDef.reset();
                            this.adaptor.addChild(root_0, root_2);
                            retval.tree = root_0;
                        }
                        retval.stop = this.input.LT(-1);
                        if (this.state.backtracking == 0) {
                            retval.tree = (Object)this.adaptor.rulePostProcessing(root_0);
                            this.adaptor.setTokenBoundaries((Object)retval.tree, retval.start, retval.stop);
                        }
                        return retval;
                    }
                }
            }
        }
        catch (RecognitionException e) {
            this.reportError(e);
            this.recover(this.input, e);
        }
        return retval;
    }
    
    /**
     * Parses one name = value attribute. The name token becomes the root and the value its only
     * child, and the ASSIGN gets no node. SYNTAX takes a syntaxDef and IMAGE an imageDef, while
     * both ACTION and a user-chosen ID take an actionDef; action = { ... } therefore yields ACTION
     * with the statement sequence as its child.
     */
    public final attrDef_return attrDef() throws RecognitionException {
        final attrDef_return retval = new attrDef_return();
        retval.start = this.input.LT(1);
        Object root_0 = null;
        // ifKind ends up holding whichever name token matched, keyword or ID. It is the token
        // declared at the end of the method.
        Token ifKind = null;
        Token ASSIGN55 = null;
        Token ASSIGN58 = null;
        Token ASSIGN61 = null;
        Token ASSIGN64 = null;
        syntaxDef_return sd = null;
        imageDef_return id = null;
        actionDef_return ad1 = null;
        actionDef_return ad2 = null;
        try {
            int alt18 = 4;
            switch (this.input.LA(1)) {
                case 80: {
                    alt18 = 1;
                    break;
                }
                case 39: {
                    alt18 = 2;
                    break;
                }
                case 4: {
                    alt18 = 3;
                    break;
                }
                // An ID name takes an actionDef just as ACTION does, so a user-named attribute
                // holds statements or an ID . ACTION reference, never a syntax or image
                // expression.
                case 37: {
                    alt18 = 4;
                    break;
                }
                default: {
                    if (this.state.backtracking > 0) {
                        this.state.failed = true;
                        return retval;
                    }
                    throw new NoViableAltException("", 17, 0, this.input);
                }
            }
            switch (alt18) {
                case 1: {
                    root_0 = (Object)this.adaptor.nil();
                    ifKind = (Token)this.match(this.input, 80, SimnMLParser.FOLLOW_SYNTAX_in_attrDef1214);
                    if (this.state.failed) {
                        return retval;
                    }
                    if (this.state.backtracking == 0) {
                        final Object SYNTAX54_tree2 = (Object)this.adaptor.create(ifKind);
                        root_0 = (Object)this.adaptor.becomeRoot(SYNTAX54_tree2, root_0);
                    }
                    ASSIGN55 = (Token)this.match(this.input, 8, SimnMLParser.FOLLOW_ASSIGN_in_attrDef1217);
                    if (this.state.failed) {
                        return retval;
                    }
                    this.pushFollow(SimnMLParser.FOLLOW_syntaxDef_in_attrDef1220);
                    sd = this.syntaxDef();
                    --this.state._fsp;
                    if (this.state.failed) {
                        return retval;
                    }
                    if (this.state.backtracking == 0) {
                        this.adaptor.addChild(root_0, sd.getTree());
                        break;
                    }
                    break;
                }
                case 2: {
                    root_0 = (Object)this.adaptor.nil();
                    ifKind = (Token)this.match(this.input, 39, SimnMLParser.FOLLOW_IMAGE_in_attrDef1231);
                    if (this.state.failed) {
                        return retval;
                    }
                    if (this.state.backtracking == 0) {
                        final Object IMAGE57_tree2 = (Object)this.adaptor.create(ifKind);
                        root_0 = (Object)this.adaptor.becomeRoot(IMAGE57_tree2, root_0);
                    }
                    ASSIGN58 = (Token)this.match(this.input, 8, SimnMLParser.FOLLOW_ASSIGN_in_attrDef1234);
                    if (this.state.failed) {
                        return retval;
                    }
                    this.pushFollow(SimnMLParser.FOLLOW_imageDef_in_attrDef1237);
                    id = this.imageDef();
                    --this.state._fsp;
                    if (this.state.failed) {
                        return retval;
                    }
                    if (this.state.backtracking == 0) {
                        this.adaptor.addChild(root_0, id.getTree());
                        break;
                    }
                    break;
                }
                case 3: {
                    root_0 = (Object)this.adaptor.nil();
                    ifKind = (Token)this.match(this.input, 4, SimnMLParser.FOLLOW_ACTION_in_attrDef1248);
                    if (this.state.failed) {
                        return retval;
                    }
                    if (this.state.backtracking == 0) {
                        final Object ACTION60_tree2 = (Object)this.adaptor.create(ifKind);
                        root_0 = (Object)this.adaptor.becomeRoot(ACTION60_tree2, root_0);
                    }
                    ASSIGN61 = (Token)this.match(this.input, 8, SimnMLParser.FOLLOW_ASSIGN_in_attrDef1251);
                    if (this.state.failed) {
                        return retval;
                    }
                    this.pushFollow(SimnMLParser.FOLLOW_actionDef_in_attrDef1254);
                    ad1 = this.actionDef();
                    --this.state._fsp;
                    if (this.state.failed) {
                        return retval;
                    }
                    if (this.state.backtracking == 0) {
                        this.adaptor.addChild(root_0, ad1.getTree());
                        break;
                    }
                    break;
                }
                case 4: {
                    root_0 = (Object)this.adaptor.nil();
                    ifKind = (Token)this.match(this.input, 37, SimnMLParser.FOLLOW_ID_in_attrDef1265);
                    if (this.state.failed) {
                        return retval;
                    }
                    if (this.state.backtracking == 0) {
                        final Object ID63_tree2 = (Object)this.adaptor.create(ifKind);
                        root_0 = (Object)this.adaptor.becomeRoot(ID63_tree2, root_0);
                    }
                    ASSIGN64 = (Token)this.match(this.input, 8, SimnMLParser.FOLLOW_ASSIGN_in_attrDef1268);
                    if (this.state.failed) {
                        return retval;
                    }
                    this.pushFollow(SimnMLParser.FOLLOW_actionDef_in_attrDef1271);
                    ad2 = this.actionDef();
                    --this.state._fsp;
                    if (this.state.failed) {
                        return retval;
                    }
                    if (this.state.backtracking == 0) {
                        this.adaptor.addChild(root_0, ad2.getTree());
                        break;
                    }
                    break;
                }
            }
            retval.stop = this.input.LT(-1);
            if (this.state.backtracking == 0) {
                retval.tree = (Object)this.adaptor.rulePostProcessing(root_0);
                this.adaptor.setTokenBoundaries((Object)retval.tree, retval.start, retval.stop);
            }
            // The attribute name is declared as ATTRIBUTE after its tree is complete, whichever
            // branch matched. The SYNTAX, IMAGE and ACTION keyword tokens are therefore declared
            // the same way as an ID name.
            if (this.state.backtracking == 0) {
                this.declare(ifKind, ESymbolKind.ATTRIBUTE, false);
            }
        }
        catch (RecognitionException e) {
            this.reportError(e);
            this.recover(this.input, e);
        }
        return retval;
    }
    
    /**
     * Accepts either a qualified reference written ID . SYNTAX or an attribute expression from the
     * delegate. The reference form builds DOT(ID SYNTAX): the ID is added first, then DOT becomes
     * root over it, then SYNTAX is appended. For r.syntax the result is a DOT node with children r
     * and SYNTAX.
     */
    public final syntaxDef_return syntaxDef() throws RecognitionException {
        final syntaxDef_return retval = new syntaxDef_return();
        retval.start = this.input.LT(1);
        Object root_0 = null;
        Token modeName = null;
        Token DOT65 = null;
        Token SYNTAX66 = null;
        SimnMLParser_CommonParser.attrExpr_return e = null;
        Object DOT65_tree = null;
        try {
            int alt19 = 2;
            final int LA19_0 = this.input.LA(1);
            if (LA19_0 == 37) {
                alt19 = 1;
            }
            else {
                // FORMAT or STRING_CONST starts an attribute expression, and any other token
                // except ID is a NoViableAltException. Because an ID always selects the DOT form,
                // an attribute expression here cannot begin with a bare ID.
                if (LA19_0 != 32 && LA19_0 != 78) {
                    if (this.state.backtracking > 0) {
                        this.state.failed = true;
                        return retval;
                    }
                    throw new NoViableAltException("", 18, 0, this.input);
                }
                else {
                    alt19 = 2;
                }
            }
            switch (alt19) {
                case 1: {
                    root_0 = (Object)this.adaptor.nil();
                    modeName = (Token)this.match(this.input, 37, SimnMLParser.FOLLOW_ID_in_syntaxDef1290);
                    if (this.state.failed) {
                        return retval;
                    }
                    // The ID is added to the nil root before DOT is made root, which is why it
                    // becomes DOT's first child rather than being lost.
                    if (this.state.backtracking == 0) {
                        final Object modeName_tree2 = (Object)this.adaptor.create(modeName);
                        this.adaptor.addChild(root_0, modeName_tree2);
                    }
                    DOT65 = (Token)this.match(this.input, 20, SimnMLParser.FOLLOW_DOT_in_syntaxDef1292);
                    if (this.state.failed) {
                        return retval;
                    }
                    if (this.state.backtracking == 0) {
                        DOT65_tree = (Object)this.adaptor.create(DOT65);
                        root_0 = (Object)this.adaptor.becomeRoot(DOT65_tree, root_0);
                    }
                    SYNTAX66 = (Token)this.match(this.input, 80, SimnMLParser.FOLLOW_SYNTAX_in_syntaxDef1295);
                    if (this.state.failed) {
                        return retval;
                    }
                    if (this.state.backtracking == 0) {
                        final Object SYNTAX66_tree2 = (Object)this.adaptor.create(SYNTAX66);
                        this.adaptor.addChild(root_0, SYNTAX66_tree2);
                        break;
                    }
                    break;
                }
                case 2: {
                    root_0 = (Object)this.adaptor.nil();
                    this.pushFollow(SimnMLParser.FOLLOW_attrExpr_in_syntaxDef1304);
                    e = this.attrExpr();
                    --this.state._fsp;
                    if (this.state.failed) {
                        return retval;
                    }
                    if (this.state.backtracking == 0) {
                        this.adaptor.addChild(root_0, e.getTree());
                        break;
                    }
                    break;
                }
            }
            retval.stop = this.input.LT(-1);
            if (this.state.backtracking == 0) {
                retval.tree = (Object)this.adaptor.rulePostProcessing(root_0);
                this.adaptor.setTokenBoundaries((Object)retval.tree, retval.start, retval.stop);
            }
        }
        catch (RecognitionException e2) {
            this.reportError(e2);
            this.recover(this.input, e2);
        }
        return retval;
    }
    
    /**
     * Same structure as syntaxDef with IMAGE in place of SYNTAX: ID . IMAGE builds DOT(ID IMAGE),
     * while FORMAT or STRING_CONST leads to attrExpr, and any other first token is a
     * NoViableAltException.
     */
    public final imageDef_return imageDef() throws RecognitionException {
        final imageDef_return retval = new imageDef_return();
        retval.start = this.input.LT(1);
        Object root_0 = null;
        Token modeName = null;
        Token DOT67 = null;
        Token IMAGE68 = null;
        SimnMLParser_CommonParser.attrExpr_return e = null;
        Object DOT67_tree = null;
        try {
            int alt20 = 2;
            final int LA20_0 = this.input.LA(1);
            if (LA20_0 == 37) {
                alt20 = 1;
            }
            else {
                if (LA20_0 != 32 && LA20_0 != 78) {
                    if (this.state.backtracking > 0) {
                        this.state.failed = true;
                        return retval;
                    }
                    throw new NoViableAltException("", 19, 0, this.input);
                }
                else {
                    alt20 = 2;
                }
            }
            switch (alt20) {
                case 1: {
                    root_0 = (Object)this.adaptor.nil();
                    modeName = (Token)this.match(this.input, 37, SimnMLParser.FOLLOW_ID_in_imageDef1322);
                    if (this.state.failed) {
                        return retval;
                    }
                    if (this.state.backtracking == 0) {
                        final Object modeName_tree2 = (Object)this.adaptor.create(modeName);
                        this.adaptor.addChild(root_0, modeName_tree2);
                    }
                    DOT67 = (Token)this.match(this.input, 20, SimnMLParser.FOLLOW_DOT_in_imageDef1324);
                    if (this.state.failed) {
                        return retval;
                    }
                    if (this.state.backtracking == 0) {
                        DOT67_tree = (Object)this.adaptor.create(DOT67);
                        root_0 = (Object)this.adaptor.becomeRoot(DOT67_tree, root_0);
                    }
                    IMAGE68 = (Token)this.match(this.input, 39, SimnMLParser.FOLLOW_IMAGE_in_imageDef1327);
                    if (this.state.failed) {
                        return retval;
                    }
                    if (this.state.backtracking == 0) {
                        final Object IMAGE68_tree2 = (Object)this.adaptor.create(IMAGE68);
                        this.adaptor.addChild(root_0, IMAGE68_tree2);
                        break;
                    }
                    break;
                }
                case 2: {
                    root_0 = (Object)this.adaptor.nil();
                    this.pushFollow(SimnMLParser.FOLLOW_attrExpr_in_imageDef1336);
                    e = this.attrExpr();
                    --this.state._fsp;
                    if (this.state.failed) {
                        return retval;
                    }
                    if (this.state.backtracking == 0) {
                        this.adaptor.addChild(root_0, e.getTree());
                        break;
                    }
                    break;
                }
            }
            retval.stop = this.input.LT(-1);
            if (this.state.backtracking == 0) {
                retval.tree = (Object)this.adaptor.rulePostProcessing(root_0);
                this.adaptor.setTokenBoundaries((Object)retval.tree, retval.start, retval.stop);
            }
        }
        catch (RecognitionException e2) {
            this.reportError(e2);
            this.recover(this.input, e2);
        }
        return retval;
    }
    
    /**
     * Accepts either ID . ACTION, built as DOT(ID ACTION), or a brace-enclosed statement sequence
     * whose tree is returned without the braces. Any first token other than ID or LEFT_BRACE is a
     * NoViableAltException.
     */
    public final actionDef_return actionDef() throws RecognitionException {
        final actionDef_return retval = new actionDef_return();
        retval.start = this.input.LT(1);
        Object root_0 = null;
        Token modeName = null;
        Token DOT69 = null;
        Token ACTION70 = null;
        Token LEFT_BRACE71 = null;
        Token RIGHT_BRACE73 = null;
        SimnMLParser_CommonParser.sequence_return s = null;
        Object DOT69_tree = null;
        try {
            int alt21 = 2;
            final int LA21_0 = this.input.LA(1);
            if (LA21_0 == 37) {
                alt21 = 1;
            }
            else {
                if (LA21_0 != 41) {
                    if (this.state.backtracking > 0) {
                        this.state.failed = true;
                        return retval;
                    }
                    throw new NoViableAltException("", 20, 0, this.input);
                }
                else {
                    alt21 = 2;
                }
            }
            switch (alt21) {
                case 1: {
                    root_0 = (Object)this.adaptor.nil();
                    modeName = (Token)this.match(this.input, 37, SimnMLParser.FOLLOW_ID_in_actionDef1354);
                    if (this.state.failed) {
                        return retval;
                    }
                    if (this.state.backtracking == 0) {
                        final Object modeName_tree2 = (Object)this.adaptor.create(modeName);
                        this.adaptor.addChild(root_0, modeName_tree2);
                    }
                    DOT69 = (Token)this.match(this.input, 20, SimnMLParser.FOLLOW_DOT_in_actionDef1356);
                    if (this.state.failed) {
                        return retval;
                    }
                    if (this.state.backtracking == 0) {
                        DOT69_tree = (Object)this.adaptor.create(DOT69);
                        root_0 = (Object)this.adaptor.becomeRoot(DOT69_tree, root_0);
                    }
                    ACTION70 = (Token)this.match(this.input, 4, SimnMLParser.FOLLOW_ACTION_in_actionDef1359);
                    if (this.state.failed) {
                        return retval;
                    }
                    if (this.state.backtracking == 0) {
                        final Object ACTION70_tree2 = (Object)this.adaptor.create(ACTION70);
                        this.adaptor.addChild(root_0, ACTION70_tree2);
                        break;
                    }
                    break;
                }
                case 2: {
                    root_0 = (Object)this.adaptor.nil();
                    // The opening brace is consumed without a node, and the sequence tree goes
                    // straight onto the nil root, so post-processing lifts it out when it is a
                    // single node.
                    LEFT_BRACE71 = (Token)this.match(this.input, 41, SimnMLParser.FOLLOW_LEFT_BRACE_in_actionDef1368);
                    if (this.state.failed) {
                        return retval;
                    }
                    this.pushFollow(SimnMLParser.FOLLOW_sequence_in_actionDef1371);
                    s = this.sequence();
                    --this.state._fsp;
                    if (this.state.failed) {
                        return retval;
                    }
                    if (this.state.backtracking == 0) {
                        this.adaptor.addChild(root_0, s.getTree());
                    }
                    // The closing brace is required to end the sequence but, like the opening one,
                    // gets no node.
                    RIGHT_BRACE73 = (Token)this.match(this.input, 67, SimnMLParser.FOLLOW_RIGHT_BRACE_in_actionDef1373);
                    if (this.state.failed) {
                        return retval;
                    }
                    break;
                }
            }
            retval.stop = this.input.LT(-1);
            if (this.state.backtracking == 0) {
                retval.tree = (Object)this.adaptor.rulePostProcessing(root_0);
                this.adaptor.setTokenBoundaries((Object)retval.tree, retval.start, retval.stop);
            }
        }
        catch (RecognitionException e) {
            this.reportError(e);
            this.recover(this.input, e);
        }
        return retval;
    }
    
    /**
     * Trial-parses the range form ID [ expr .. expr ] of aliasExpr without building anything. It
     * is called from synpred13_SimnMLParser, which raises the backtracking depth, so each match
     * here sets failed on a mismatch instead of throwing.
     */
    public final void synpred13_SimnMLParser_fragment() throws RecognitionException {
        this.match(this.input, 37, SimnMLParser.FOLLOW_ID_in_synpred13_SimnMLParser760);
        if (this.state.failed) {
            return;
        }
        this.match(this.input, 43, SimnMLParser.FOLLOW_LEFT_HOOK_in_synpred13_SimnMLParser762);
        if (this.state.failed) {
            return;
        }
        // The expressions are parsed by the delegate, which shares the state object, so it sees
        // the raised depth too and stays in trial mode.
        this.pushFollow(SimnMLParser.FOLLOW_expr_in_synpred13_SimnMLParser764);
        this.expr();
        --this.state._fsp;
        if (this.state.failed) {
            return;
        }
        this.match(this.input, 22, SimnMLParser.FOLLOW_DOUBLE_DOT_in_synpred13_SimnMLParser766);
        if (this.state.failed) {
            return;
        }
        this.pushFollow(SimnMLParser.FOLLOW_expr_in_synpred13_SimnMLParser768);
        this.expr();
        --this.state._fsp;
        if (this.state.failed) {
            return;
        }
        this.match(this.input, 69, SimnMLParser.FOLLOW_RIGHT_HOOK_in_synpred13_SimnMLParser770);
        if (this.state.failed) {}
    }
    
    /**
     * Succeeds when isDeclaredAs reports the next token as a MODE and that token is an ID. Inside
     * a trial a false predicate sets failed; the throw is reached only if this is called with the
     * backtracking depth at zero.
     */
    public final void synpred20_SimnMLParser_fragment() throws RecognitionException {
        if (!this.isDeclaredAs(this.input.LT(1), ESymbolKind.MODE)) {
            if (this.state.backtracking > 0) {
                this.state.failed = true;
                return;
            }
            throw new FailedPredicateException(this.input, "synpred20_SimnMLParser", "isDeclaredAs(input.LT(1), ESymbolKind.MODE)");
        }
        else {
            this.match(this.input, 37, SimnMLParser.FOLLOW_ID_in_synpred20_SimnMLParser1113);
            if (this.state.failed) {}
        }
    }
    
    /**
     * The OP counterpart of the mode fragment above. The predicate is checked before the ID is
     * matched, so the match is never attempted when the name is not reported as an operation.
     */
    public final void synpred21_SimnMLParser_fragment() throws RecognitionException {
        if (!this.isDeclaredAs(this.input.LT(1), ESymbolKind.OP)) {
            if (this.state.backtracking > 0) {
                this.state.failed = true;
                return;
            }
            throw new FailedPredicateException(this.input, "synpred21_SimnMLParser", "isDeclaredAs(input.LT(1), ESymbolKind.OP)");
        }
        else {
            this.match(this.input, 37, SimnMLParser.FOLLOW_ID_in_synpred21_SimnMLParser1132);
            if (this.state.failed) {}
        }
    }
    
    /**
     * From here to letConst, each method only forwards to the method of the same name on
     * commonParser and returns its result, so rule code in this class calls shared rules as if
     * they were its own. Because both parsers share input and state, a forwarded call consumes
     * tokens and observes the backtracking depth just as a local rule does.
     */
    public SimnMLParser_CommonParser.attributeCall_return attributeCall() throws RecognitionException {
        return this.commonParser.attributeCall();
    }
    
    public SimnMLParser_CommonParser.andBitExpr_return andBitExpr() throws RecognitionException {
        return this.commonParser.andBitExpr();
    }
    
    /**
     * Called by typeDef, sizeType and argType; in sizeType its start token and tree are what go to
     * checkNotNull.
     */
    public SimnMLParser_CommonParser.typeExpr_return typeExpr() throws RecognitionException {
        return this.commonParser.typeExpr();
    }
    
    public SimnMLParser_CommonParser.plusExpr_return plusExpr() throws RecognitionException {
        return this.commonParser.plusExpr();
    }
    
    /**
     * Called by letExpr, sizeType, aliasExpr, modeReturn and the synpred13 trial. In the trial its
     * result is discarded and only the failed flag matters.
     */
    public SimnMLParser_CommonParser.expr_return expr() throws RecognitionException {
        return this.commonParser.expr();
    }
    
    public SimnMLParser_CommonParser.elseStmt_return elseStmt() throws RecognitionException {
        return this.commonParser.elseStmt();
    }
    
    public SimnMLParser_CommonParser.locationExpr_return locationExpr() throws RecognitionException {
        return this.commonParser.locationExpr();
    }
    
    public SimnMLParser_CommonParser.unaryExpr_return unaryExpr() throws RecognitionException {
        return this.commonParser.unaryExpr();
    }
    
    public SimnMLParser_CommonParser.relationExpr_return relationExpr() throws RecognitionException {
        return this.commonParser.relationExpr();
    }
    
    public SimnMLParser_CommonParser.attributeCallStatement_return attributeCallStatement() throws RecognitionException {
        return this.commonParser.attributeCallStatement();
    }
    
    public SimnMLParser_CommonParser.locationAtom_return locationAtom() throws RecognitionException {
        return this.commonParser.locationAtom();
    }
    
    public SimnMLParser_CommonParser.nonNumExpr_return nonNumExpr() throws RecognitionException {
        return this.commonParser.nonNumExpr();
    }
    
    /**
     * Parses the statements between the braces of an actionDef; its tree becomes the value under
     * the attribute's name node.
     */
    public SimnMLParser_CommonParser.sequence_return sequence() throws RecognitionException {
        return this.commonParser.sequence();
    }
    
    public SimnMLParser_CommonParser.instance_return instance() throws RecognitionException {
        return this.commonParser.instance();
    }
    
    public SimnMLParser_CommonParser.elseIfExpr_return elseIfExpr() throws RecognitionException {
        return this.commonParser.elseIfExpr();
    }
    
    public SimnMLParser_CommonParser.ifStmt_return ifStmt() throws RecognitionException {
        return this.commonParser.ifStmt();
    }
    
    public SimnMLParser_CommonParser.atom_return atom() throws RecognitionException {
        return this.commonParser.atom();
    }
    
    public SimnMLParser_CommonParser.locationVal_return locationVal() throws RecognitionException {
        return this.commonParser.locationVal();
    }
    
    public SimnMLParser_CommonParser.orBitExpr_return orBitExpr() throws RecognitionException {
        return this.commonParser.orBitExpr();
    }
    
    public SimnMLParser_CommonParser.formatIdList_return formatIdList() throws RecognitionException {
        return this.commonParser.formatIdList();
    }
    
    public SimnMLParser_CommonParser.instance_arg_return instance_arg() throws RecognitionException {
        return this.commonParser.instance_arg();
    }
    
    public SimnMLParser_CommonParser.attributeFormatCall_return attributeFormatCall() throws RecognitionException {
        return this.commonParser.attributeFormatCall();
    }
    
    public SimnMLParser_CommonParser.conditionalStatement_return conditionalStatement() throws RecognitionException {
        return this.commonParser.conditionalStatement();
    }
    
    public SimnMLParser_CommonParser.powExpr_return powExpr() throws RecognitionException {
        return this.commonParser.powExpr();
    }
    
    public SimnMLParser_CommonParser.argument_return argument() throws RecognitionException {
        return this.commonParser.argument();
    }
    
    public SimnMLParser_CommonParser.ifExpr_return ifExpr() throws RecognitionException {
        return this.commonParser.ifExpr();
    }
    
    public SimnMLParser_CommonParser.orLogicExpr_return orLogicExpr() throws RecognitionException {
        return this.commonParser.orLogicExpr();
    }
    
    public SimnMLParser_CommonParser.mulExpr_return mulExpr() throws RecognitionException {
        return this.commonParser.mulExpr();
    }
    
    /**
     * Reached from syntaxDef and imageDef when the value starts with FORMAT or STRING_CONST.
     */
    public SimnMLParser_CommonParser.attrExpr_return attrExpr() throws RecognitionException {
        return this.commonParser.attrExpr();
    }
    
    /**
     * Reached from aliasExpr when the range trial fails or the alias starts with LEFT_BRACE.
     */
    public SimnMLParser_CommonParser.location_return location() throws RecognitionException {
        return this.commonParser.location();
    }
    
    public SimnMLParser_CommonParser.andLogicExpr_return andLogicExpr() throws RecognitionException {
        return this.commonParser.andLogicExpr();
    }
    
    public SimnMLParser_CommonParser.elseExpr_return elseExpr() throws RecognitionException {
        return this.commonParser.elseExpr();
    }
    
    public SimnMLParser_CommonParser.numExpr_return numExpr() throws RecognitionException {
        return this.commonParser.numExpr();
    }
    
    public SimnMLParser_CommonParser.comparisionExpr_return comparisionExpr() throws RecognitionException {
        return this.commonParser.comparisionExpr();
    }
    
    public SimnMLParser_CommonParser.bitFieldExpr_return bitFieldExpr() throws RecognitionException {
        return this.commonParser.bitFieldExpr();
    }
    
    public SimnMLParser_CommonParser.statement_return statement() throws RecognitionException {
        return this.commonParser.statement();
    }
    
    public SimnMLParser_CommonParser.functionCallStatement_return functionCallStatement() throws RecognitionException {
        return this.commonParser.functionCallStatement();
    }
    
    public SimnMLParser_CommonParser.elseIfStmt_return elseIfStmt() throws RecognitionException {
        return this.commonParser.elseIfStmt();
    }
    
    public SimnMLParser_CommonParser.formatIdElseIf_return formatIdElseIf() throws RecognitionException {
        return this.commonParser.formatIdElseIf();
    }
    
    public SimnMLParser_CommonParser.shiftExpr_return shiftExpr() throws RecognitionException {
        return this.commonParser.shiftExpr();
    }
    
    public SimnMLParser_CommonParser.xorBitExpr_return xorBitExpr() throws RecognitionException {
        return this.commonParser.xorBitExpr();
    }
    
    public SimnMLParser_CommonParser.formatId_return formatId() throws RecognitionException {
        return this.commonParser.formatId();
    }
    
    public SimnMLParser_CommonParser.letConst_return letConst() throws RecognitionException {
        return this.commonParser.letConst();
    }
    
    /**
     * Runs the aliasExpr range trial and reports whether it matched, leaving the input where it
     * was. The depth is raised for the length of the trial, the input position is marked and
     * rewound afterwards, and failed is cleared so the real parse that follows does not start with
     * a stale failure.
     */
    public final boolean synpred13_SimnMLParser() {
        ++this.state.backtracking;
        // mark remembers the current position; rewinding to it undoes every token the trial
        // consumed, whether the trial succeeded or not.
        final int start = this.input.mark();
        try {
            this.synpred13_SimnMLParser_fragment();
        }
        catch (RecognitionException re) {
            System.err.println("impossible: " + re);
        }
        // success must be read here, before failed is cleared below.
        final boolean success = !this.state.failed;
        this.input.rewind(start);
        // The depth is lowered by one rather than set to zero, so a trial started from inside
        // another trial returns to that outer trial's depth and the outer trial stays speculative.
        --this.state.backtracking;
        this.state.failed = false;
        return success;
    }
    
    /**
     * Same trial wrapper for argType's mode check. The ID it matches is rewound, so argType can
     * still match that ID itself in the chosen branch.
     */
    public final boolean synpred20_SimnMLParser() {
        ++this.state.backtracking;
        final int start = this.input.mark();
        try {
            this.synpred20_SimnMLParser_fragment();
        }
        catch (RecognitionException re) {
            System.err.println("impossible: " + re);
        }
        final boolean success = !this.state.failed;
        this.input.rewind(start);
        --this.state.backtracking;
        this.state.failed = false;
        return success;
    }
    
    /**
     * Same trial wrapper for argType's operation check, with the same rewind and flag reset.
     */
    public final boolean synpred21_SimnMLParser() {
        ++this.state.backtracking;
        final int start = this.input.mark();
        try {
            this.synpred21_SimnMLParser_fragment();
        }
        catch (RecognitionException re) {
            System.err.println("impossible: " + re);
        }
        final boolean success = !this.state.failed;
        this.input.rewind(start);
        --this.state.backtracking;
        this.state.failed = false;
        return success;
    }
    
    /**
     * Follow sets, one per call site, pushed by pushFollow before each sub-rule call and used by
     * recover to decide where to stop skipping tokens after an error. Each name records the
     * element matched, the rule it appears in and a position suffix that tells call sites apart.
     */
    public static final BitSet FOLLOW_procSpec_in_startRule214 = new BitSet(new long[] { 1164321241163628544L, 68157442L });
    public static final BitSet FOLLOW_EOF_in_startRule217 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_letDef_in_procSpec235 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_typeDef_in_procSpec244 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_memDef_in_procSpec254 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_regRef_in_procSpec263 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_varDef_in_procSpec272 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_modeDef_in_procSpec281 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_opDef_in_procSpec290 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_LET_in_letDef321 = new BitSet(new long[] { 137438953472L });
    public static final BitSet FOLLOW_ID_in_letDef326 = new BitSet(new long[] { 256L });
    public static final BitSet FOLLOW_ASSIGN_in_letDef328 = new BitSet(new long[] { 5192670591064261120L, 278528L });
    public static final BitSet FOLLOW_letExpr_in_letDef333 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_expr_in_letExpr357 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_STRING_CONST_in_letExpr372 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_TYPE_in_typeDef402 = new BitSet(new long[] { 137438953472L });
    public static final BitSet FOLLOW_ID_in_typeDef407 = new BitSet(new long[] { 256L });
    public static final BitSet FOLLOW_ASSIGN_in_typeDef409 = new BitSet(new long[] { 1240171814912L });
    public static final BitSet FOLLOW_typeExpr_in_typeDef412 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_MEM_in_memDef444 = new BitSet(new long[] { 137438953472L });
    public static final BitSet FOLLOW_ID_in_memDef449 = new BitSet(new long[] { 8796093022208L });
    public static final BitSet FOLLOW_LEFT_HOOK_in_memDef451 = new BitSet(new long[] { 5192671693797122560L, 262144L });
    public static final BitSet FOLLOW_sizeType_in_memDef456 = new BitSet(new long[] { 0L, 32L });
    public static final BitSet FOLLOW_RIGHT_HOOK_in_memDef460 = new BitSet(new long[] { 34L });
    public static final BitSet FOLLOW_alias_in_memDef506 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_REG_in_regRef525 = new BitSet(new long[] { 137438953472L });
    public static final BitSet FOLLOW_ID_in_regRef530 = new BitSet(new long[] { 8796093022208L });
    public static final BitSet FOLLOW_LEFT_HOOK_in_regRef532 = new BitSet(new long[] { 5192671693797122560L, 262144L });
    public static final BitSet FOLLOW_sizeType_in_regRef537 = new BitSet(new long[] { 0L, 32L });
    public static final BitSet FOLLOW_RIGHT_HOOK_in_regRef541 = new BitSet(new long[] { 34L });
    public static final BitSet FOLLOW_alias_in_regRef588 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_VAR_in_varDef607 = new BitSet(new long[] { 137438953472L });
    public static final BitSet FOLLOW_ID_in_varDef612 = new BitSet(new long[] { 8796093022208L });
    public static final BitSet FOLLOW_LEFT_HOOK_in_varDef614 = new BitSet(new long[] { 5192671693797122560L, 262144L });
    public static final BitSet FOLLOW_sizeType_in_varDef619 = new BitSet(new long[] { 0L, 32L });
    public static final BitSet FOLLOW_RIGHT_HOOK_in_varDef623 = new BitSet(new long[] { 34L });
    public static final BitSet FOLLOW_alias_in_varDef669 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_expr_in_sizeType689 = new BitSet(new long[] { 131072L });
    public static final BitSet FOLLOW_COMMA_in_sizeType691 = new BitSet(new long[] { 1240171814912L });
    public static final BitSet FOLLOW_typeExpr_in_sizeType697 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_ALIAS_in_alias736 = new BitSet(new long[] { 256L });
    public static final BitSet FOLLOW_ASSIGN_in_alias739 = new BitSet(new long[] { 2336462209024L });
    public static final BitSet FOLLOW_aliasExpr_in_alias742 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_ID_in_aliasExpr760 = new BitSet(new long[] { 8796093022208L });
    public static final BitSet FOLLOW_LEFT_HOOK_in_aliasExpr762 = new BitSet(new long[] { 5192670591064261120L, 262144L });
    public static final BitSet FOLLOW_expr_in_aliasExpr764 = new BitSet(new long[] { 4194304L });
    public static final BitSet FOLLOW_DOUBLE_DOT_in_aliasExpr766 = new BitSet(new long[] { 5192670591064261120L, 262144L });
    public static final BitSet FOLLOW_expr_in_aliasExpr768 = new BitSet(new long[] { 0L, 32L });
    public static final BitSet FOLLOW_RIGHT_HOOK_in_aliasExpr770 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_location_in_aliasExpr801 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_MODE_in_modeDef826 = new BitSet(new long[] { 137438953472L });
    public static final BitSet FOLLOW_ID_in_modeDef831 = new BitSet(new long[] { 17592186044672L });
    public static final BitSet FOLLOW_modeSpecPart_in_modeDef835 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_andRule_in_modeSpecPart862 = new BitSet(new long[] { 687194767632L, 65536L });
    public static final BitSet FOLLOW_modeReturn_in_modeSpecPart864 = new BitSet(new long[] { 687194767376L, 65536L });
    public static final BitSet FOLLOW_attrDefList_in_modeSpecPart867 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_orRule_in_modeSpecPart876 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_ASSIGN_in_modeReturn894 = new BitSet(new long[] { 5192670591064261120L, 262144L });
    public static final BitSet FOLLOW_expr_in_modeReturn896 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_OP_in_opDef929 = new BitSet(new long[] { 137438953472L });
    public static final BitSet FOLLOW_ID_in_opDef934 = new BitSet(new long[] { 17592186044672L });
    public static final BitSet FOLLOW_opSpecPart_in_opDef938 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_andRule_in_opSpecPart963 = new BitSet(new long[] { 687194767376L, 65536L });
    public static final BitSet FOLLOW_attrDefList_in_opSpecPart965 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_orRule_in_opSpecPart974 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_ASSIGN_in_orRule999 = new BitSet(new long[] { 137438953472L });
    public static final BitSet FOLLOW_ID_in_orRule1001 = new BitSet(new long[] { 2L, 134217728L });
    public static final BitSet FOLLOW_VERT_BAR_in_orRule1004 = new BitSet(new long[] { 137438953472L });
    public static final BitSet FOLLOW_ID_in_orRule1006 = new BitSet(new long[] { 2L, 134217728L });
    public static final BitSet FOLLOW_LEFT_PARENTH_in_andRule1042 = new BitSet(new long[] { 137438953472L, 64L });
    public static final BitSet FOLLOW_argDef_in_andRule1045 = new BitSet(new long[] { 131072L, 64L });
    public static final BitSet FOLLOW_COMMA_in_andRule1048 = new BitSet(new long[] { 137438953472L });
    public static final BitSet FOLLOW_argDef_in_andRule1050 = new BitSet(new long[] { 131072L, 64L });
    public static final BitSet FOLLOW_RIGHT_PARENTH_in_andRule1056 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_ID_in_argDef1085 = new BitSet(new long[] { 65536L });
    public static final BitSet FOLLOW_COLON_in_argDef1088 = new BitSet(new long[] { 1240171814912L });
    public static final BitSet FOLLOW_argType_in_argDef1091 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_ID_in_argType1113 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_ID_in_argType1132 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_typeExpr_in_argType1150 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_attrDef_in_attrDefList1175 = new BitSet(new long[] { 687194767378L, 65536L });
    public static final BitSet FOLLOW_SYNTAX_in_attrDef1214 = new BitSet(new long[] { 256L });
    public static final BitSet FOLLOW_ASSIGN_in_attrDef1217 = new BitSet(new long[] { 141733920768L, 16384L });
    public static final BitSet FOLLOW_syntaxDef_in_attrDef1220 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_IMAGE_in_attrDef1231 = new BitSet(new long[] { 256L });
    public static final BitSet FOLLOW_ASSIGN_in_attrDef1234 = new BitSet(new long[] { 141733920768L, 16384L });
    public static final BitSet FOLLOW_imageDef_in_attrDef1237 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_ACTION_in_attrDef1248 = new BitSet(new long[] { 256L });
    public static final BitSet FOLLOW_ASSIGN_in_attrDef1251 = new BitSet(new long[] { 2336462209024L });
    public static final BitSet FOLLOW_actionDef_in_attrDef1254 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_ID_in_attrDef1265 = new BitSet(new long[] { 256L });
    public static final BitSet FOLLOW_ASSIGN_in_attrDef1268 = new BitSet(new long[] { 2336462209024L });
    public static final BitSet FOLLOW_actionDef_in_attrDef1271 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_ID_in_syntaxDef1290 = new BitSet(new long[] { 1048576L });
    public static final BitSet FOLLOW_DOT_in_syntaxDef1292 = new BitSet(new long[] { 0L, 65536L });
    public static final BitSet FOLLOW_SYNTAX_in_syntaxDef1295 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_attrExpr_in_syntaxDef1304 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_ID_in_imageDef1322 = new BitSet(new long[] { 1048576L });
    public static final BitSet FOLLOW_DOT_in_imageDef1324 = new BitSet(new long[] { 549755813888L });
    public static final BitSet FOLLOW_IMAGE_in_imageDef1327 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_attrExpr_in_imageDef1336 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_ID_in_actionDef1354 = new BitSet(new long[] { 1048576L });
    public static final BitSet FOLLOW_DOT_in_actionDef1356 = new BitSet(new long[] { 16L });
    public static final BitSet FOLLOW_ACTION_in_actionDef1359 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_LEFT_BRACE_in_actionDef1368 = new BitSet(new long[] { 1128511783829504L, 13107208L });
    public static final BitSet FOLLOW_sequence_in_actionDef1371 = new BitSet(new long[] { 0L, 8L });
    public static final BitSet FOLLOW_RIGHT_BRACE_in_actionDef1373 = new BitSet(new long[] { 2L });
    /**
     * The synpred13 sets hold the same values as the matching aliasExpr sets, because the trial
     * re-reads the same elements in the same order.
     */
    public static final BitSet FOLLOW_ID_in_synpred13_SimnMLParser760 = new BitSet(new long[] { 8796093022208L });
    public static final BitSet FOLLOW_LEFT_HOOK_in_synpred13_SimnMLParser762 = new BitSet(new long[] { 5192670591064261120L, 262144L });
    public static final BitSet FOLLOW_expr_in_synpred13_SimnMLParser764 = new BitSet(new long[] { 4194304L });
    public static final BitSet FOLLOW_DOUBLE_DOT_in_synpred13_SimnMLParser766 = new BitSet(new long[] { 5192670591064261120L, 262144L });
    public static final BitSet FOLLOW_expr_in_synpred13_SimnMLParser768 = new BitSet(new long[] { 0L, 32L });
    public static final BitSet FOLLOW_RIGHT_HOOK_in_synpred13_SimnMLParser770 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_ID_in_synpred20_SimnMLParser1113 = new BitSet(new long[] { 2L });
    public static final BitSet FOLLOW_ID_in_synpred21_SimnMLParser1132 = new BitSet(new long[] { 2L });
    
    /**
     * Result of startRule: the start and stop tokens inherited from ParserRuleReturnScope plus the
     * finished tree.
     */
    public static class startRule_return extends ParserRuleReturnScope
    {
        /**
         * Written by the rule method only outside trials; it stays null after a trial or when
         * error recovery returned before post-processing. The same holds for the tree field of
         * every return class below.
         */
        Object tree;
        
        @Override
        public Object getTree() {
            return this.tree;
        }
    }
    
    /**
     * Holds the definition's own subtree, already lifted out of procSpec's nil wrapper by
     * post-processing.
     */
    public static class procSpec_return extends ParserRuleReturnScope
    {
        Object tree;
        
        @Override
        public Object getTree() {
            return this.tree;
        }
    }
    
    /**
     * Holds LET with the declared ID and the value as children.
     */
    public static class letDef_return extends ParserRuleReturnScope
    {
        Object tree;
        
        @Override
        public Object getTree() {
            return this.tree;
        }
    }
    
    /**
     * Besides the tree, carries the symbol kind that letDef passes to declare.
     */
    public static class letExpr_return extends ParserRuleReturnScope
    {
        /**
         * LET_CONST after an expression, LET_STRING after a string constant, and null when no
         * branch finished outside a trial.
         */
        public ESymbolKind res;
        Object tree;
        
        @Override
        public Object getTree() {
            return this.tree;
        }
    }
    
    /**
     * Holds TYPE with the declared ID and the type expression as children.
     */
    public static class typeDef_return extends ParserRuleReturnScope
    {
        Object tree;
        
        @Override
        public Object getTree() {
            return this.tree;
        }
    }
    
    /**
     * Holds MEM with children ID, SIZE_TYPE and, when an alias was given, ALIAS.
     */
    public static class memDef_return extends ParserRuleReturnScope
    {
        Object tree;
        
        @Override
        public Object getTree() {
            return this.tree;
        }
    }
    
    public static class regRef_return extends ParserRuleReturnScope
    {
        Object tree;
        
        @Override
        public Object getTree() {
            return this.tree;
        }
    }
    
    public static class varDef_return extends ParserRuleReturnScope
    {
        Object tree;
        
        @Override
        public Object getTree() {
            return this.tree;
        }
    }
    
    /**
     * Holds one SIZE_TYPE node with an optional count expression before the type expression; its
     * start token and tree go to checkNotNull in memDef, regRef and varDef.
     */
    public static class sizeType_return extends ParserRuleReturnScope
    {
        Object tree;
        
        @Override
        public Object getTree() {
            return this.tree;
        }
    }
    
    /**
     * Holds ALIAS with the alias target as its only child.
     */
    public static class alias_return extends ParserRuleReturnScope
    {
        Object tree;
        
        @Override
        public Object getTree() {
            return this.tree;
        }
    }
    
    /**
     * Holds either a DOUBLE_DOT range node with the ID and both bounds, or the tree that location
     * built.
     */
    public static class aliasExpr_return extends ParserRuleReturnScope
    {
        Object tree;
        
        @Override
        public Object getTree() {
            return this.tree;
        }
    }
    
    /**
     * Holds MODE with the ID followed by the body trees: ARGS, an optional RETURN and ATTRS, or
     * one ALTERNATIVES node.
     */
    public static class modeDef_return extends ParserRuleReturnScope
    {
        Object tree;
        
        @Override
        public Object getTree() {
            return this.tree;
        }
    }
    
    public static class modeSpecPart_return extends ParserRuleReturnScope
    {
        Object tree;
        
        @Override
        public Object getTree() {
            return this.tree;
        }
    }
    
    /**
     * Holds a RETURN node whose only child is the expression.
     */
    public static class modeReturn_return extends ParserRuleReturnScope
    {
        Object tree;
        
        @Override
        public Object getTree() {
            return this.tree;
        }
    }
    
    /**
     * Holds OP with the ID followed by ARGS and ATTRS, or one ALTERNATIVES node.
     */
    public static class opDef_return extends ParserRuleReturnScope
    {
        Object tree;
        
        @Override
        public Object getTree() {
            return this.tree;
        }
    }
    
    public static class opSpecPart_return extends ParserRuleReturnScope
    {
        Object tree;
        
        @Override
        public Object getTree() {
            return this.tree;
        }
    }
    
    /**
     * Holds one ALTERNATIVES node whose children are the listed IDs in written order.
     */
    public static class orRule_return extends ParserRuleReturnScope
    {
        Object tree;
        
        @Override
        public Object getTree() {
            return this.tree;
        }
    }
    
    /**
     * Holds one ARGS node with one child per argument definition, possibly none.
     */
    public static class andRule_return extends ParserRuleReturnScope
    {
        Object tree;
        
        @Override
        public Object getTree() {
            return this.tree;
        }
    }
    
    /**
     * Holds the argument's ID as root with its type as the only child.
     */
    public static class argDef_return extends ParserRuleReturnScope
    {
        Object tree;
        
        @Override
        public Object getTree() {
            return this.tree;
        }
    }
    
    /**
     * Holds ARG_MODE(ID), ARG_OP(ID), or the type expression's tree unwrapped.
     */
    public static class argType_return extends ParserRuleReturnScope
    {
        Object tree;
        
        @Override
        public Object getTree() {
            return this.tree;
        }
    }
    
    /**
     * Holds one ATTRS node with one child per attribute definition, possibly none.
     */
    public static class attrDefList_return extends ParserRuleReturnScope
    {
        Object tree;
        
        @Override
        public Object getTree() {
            return this.tree;
        }
    }
    
    /**
     * Holds the attribute's name token as root with the value as its only child.
     */
    public static class attrDef_return extends ParserRuleReturnScope
    {
        Object tree;
        
        @Override
        public Object getTree() {
            return this.tree;
        }
    }
    
    /**
     * Holds DOT(ID SYNTAX) for the qualified form, or the attribute expression's tree.
     */
    public static class syntaxDef_return extends ParserRuleReturnScope
    {
        Object tree;
        
        @Override
        public Object getTree() {
            return this.tree;
        }
    }
    
    /**
     * Holds DOT(ID IMAGE) for the qualified form, or the attribute expression's tree.
     */
    public static class imageDef_return extends ParserRuleReturnScope
    {
        Object tree;
        
        @Override
        public Object getTree() {
            return this.tree;
        }
    }
    
    /**
     * Holds DOT(ID ACTION) for the qualified form, or the statement sequence's tree without the
     * braces.
     */
    public static class actionDef_return extends ParserRuleReturnScope
    {
        Object tree;
        
        @Override
        public Object getTree() {
            return this.tree;
        }
    }
}
