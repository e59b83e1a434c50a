package ru.galrivex.microtesk.translator.nml.grammar;

import org.antlr.runtime.BaseRecognizer;
import org.antlr.runtime.CharStream;
import org.antlr.runtime.DFA;
import org.antlr.runtime.Lexer;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.RecognizerSharedState;

import ru.galrivex.microtesk.translator.antlrex.Preprocessor;
import ru.galrivex.microtesk.translator.antlrex.symbols.SymbolTable;

public class NmlLexer extends Lexer {
    public static final int EOF = -1;
    public static final int ACTION = 4;
    public static final int ALIAS = 5;
    public static final int AMPER = 6;
    public static final int AND = 7;
    public static final int ASSERT = 8;
    public static final int ASSIGN = 9;
    public static final int BINARY_CONST = 10;
    public static final int BIN_DIGIT = 11;
    public static final int BIN_DIG_LST = 12;
    public static final int BOOL = 13;
    public static final int CARD = 14;
    public static final int CARD_CONST = 15;
    public static final int CAST = 16;
    public static final int COERCE = 17;
    public static final int COLON = 18;
    public static final int COMMA = 19;
    public static final int DIGIT = 20;
    public static final int DIV = 21;
    public static final int DOT = 22;
    public static final int DOUBLE_COLON = 23;
    public static final int DOUBLE_DOT = 24;
    public static final int DOUBLE_STAR = 25;
    public static final int ELSE = 26;
    public static final int ELSEIF = 27;
    public static final int ENDIF = 28;
    public static final int ENUM = 29;
    public static final int EQ = 30;
    public static final int EXCEPTION = 31;
    public static final int FIX = 32;
    public static final int FLOAT = 33;
    public static final int FLOAT_TO_FLOAT = 34;
    public static final int FLOAT_TO_INT = 35;
    public static final int FORMAT = 36;
    public static final int FUNCTION = 37;
    public static final int GEQ = 38;
    public static final int HEX_CONST = 39;
    public static final int HEX_DIGIT = 40;
    public static final int HEX_DIG_LST = 41;
    public static final int ID = 42;
    public static final int IF = 43;
    public static final int IMAGE = 44;
    public static final int INT = 45;
    public static final int INTERNAL = 46;
    public static final int INT_TO_FLOAT = 47;
    public static final int IS_NAN = 48;
    public static final int IS_SIGN_NAN = 49;
    public static final int IS_TYPE = 50;
    public static final int LABEL = 51;
    public static final int LEFT_BRACE = 52;
    public static final int LEFT_BROCKET = 53;
    public static final int LEFT_HOOK = 54;
    public static final int LEFT_PARENTH = 55;
    public static final int LEFT_SHIFT = 56;
    public static final int LEQ = 57;
    public static final int LET = 58;
    public static final int LETTER = 59;
    public static final int LINE = 60;
    public static final int LOWER = 61;
    public static final int MARK = 62;
    public static final int MEM = 63;
    public static final int MINUS = 64;
    public static final int MODE = 65;
    public static final int MUL = 66;
    public static final int MULTI_COMMENT = 67;
    public static final int NEQ = 68;
    public static final int NEWLINE = 69;
    public static final int NONCONTROL = 70;
    public static final int NOT = 71;
    public static final int OP = 72;
    public static final int OR = 73;
    public static final int PLUS = 74;
    public static final int PP_DEFINE = 75;
    public static final int PP_ELSE = 76;
    public static final int PP_ENDIF = 77;
    public static final int PP_EXPAND = 78;
    public static final int PP_FILENAME = 79;
    public static final int PP_IFDEF = 80;
    public static final int PP_IFNDEF = 81;
    public static final int PP_INCLUDE = 82;
    public static final int PP_UNDEF = 83;
    public static final int PSEUDO = 84;
    public static final int REG = 85;
    public static final int REM = 86;
    public static final int REST = 87;
    public static final int RETURN = 88;
    public static final int REVISION = 89;
    public static final int RIGHT_BRACE = 90;
    public static final int RIGHT_BROCKET = 91;
    public static final int RIGHT_HOOK = 92;
    public static final int RIGHT_PARENTH = 93;
    public static final int RIGHT_SHIFT = 94;
    public static final int ROTATE_LEFT = 95;
    public static final int ROTATE_RIGHT = 96;
    public static final int ROUND = 97;
    public static final int SEMI = 98;
    public static final int SHARED = 99;
    public static final int SHARP = 100;
    public static final int SIGN_EXTEND = 101;
    public static final int SINGLE_COMMENT = 102;
    public static final int SIZE_OF = 103;
    public static final int SPACE = 104;
    public static final int SQRT = 105;
    public static final int STRING_CONST = 106;
    public static final int STRUCT = 107;
    public static final int SYMBOL = 108;
    public static final int SYNTAX = 109;
    public static final int THEN = 110;
    public static final int TILDE = 111;
    public static final int TRACE = 112;
    public static final int TYPE = 113;
    public static final int TYPE_OF = 114;
    public static final int Tokens = 115;
    public static final int UNDEFINED = 116;
    public static final int UNPREDICTED = 117;
    public static final int UPPER = 118;
    public static final int UP_ARROW = 119;
    public static final int VAR = 120;
    public static final int VERT_BAR = 121;
    public static final int WHITESPACE = 122;
    public static final int ZERO_EXTEND = 123;
    
    private Preprocessor pp = null;
    public NmlLexer_CommonLexer commonLexer;
    
    /**
     * Creates a lexer for an NML document.
     * 
     * @param chars input char stream.
     * @param pp a preprocessor.
     * @param symbols a symbol table.
     */
    
    public NmlLexer(CharStream chars,
                    Preprocessor pp,
                    SymbolTable symbols) {
        this(chars);
        this.commonLexer.setPreprocessor(pp);
        this.pp = pp;
        this.commonLexer.setSymbols(symbols);
    }

    //////////////////////////////////////////////////////////////////////////////
    
    private void pp()
    {
        if(pp.isHidden())
        {
            skip();
        }
    }

	public Lexer[] getDelegates() {
		return new Lexer[] { commonLexer };
	}
    
	public NmlLexer() {
		;
	}

	public NmlLexer(CharStream input) {
		this(input, new RecognizerSharedState());
	}

	public NmlLexer(CharStream input, RecognizerSharedState state) {
		super(input, state);
        commonLexer = new NmlLexer_CommonLexer(input, state, this);
    }
	
    public String getGrammarFileName() { 
    	return "ru/galrivex/microtesk/translator/nml/grammar/NmlLexer.g"; 
    }

    // $ANTLR start "LET"
    public final void mLET() throws RecognitionException {
        
        int _type = LET;
        int _channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;
        
        match("let"); 
        pp();
        
        
        state.type = _type;
        state.channel = _channel;
    }
    // $ANTLR end "LET"

    // $ANTLR start "TYPE"
    public final void mTYPE() throws RecognitionException {
        
        int _type = TYPE;
        int _channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;
        
        match("type"); 
        pp();
        
        
        state.type = _type;
        state.channel = _channel;
    }
    // $ANTLR end "TYPE"

    // $ANTLR start "MEM"
    public final void mMEM() throws RecognitionException {
        
        int _type = MEM;

        int _channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;
        
        match("mem"); 
        pp();
        
        
        state.type = _type;
        state.channel = _channel;
    }
    // $ANTLR end "MEM"

    // $ANTLR start "REG"
    public final void mREG() throws RecognitionException {
        
        int _type = REG;
        int _channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;
        
        match("reg"); 
        pp();
        
        
        state.type = _type;
        state.channel = _channel;
    }
    // $ANTLR end "REG"

    // $ANTLR start "VAR"
    public final void mVAR() throws RecognitionException {
        
        int _type = VAR;
        int _channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;
        
        match("var"); 
        pp();
        
        
        state.type = _type;
        state.channel = _channel;
    }
    // $ANTLR end "VAR"

    // $ANTLR start "ALIAS"
    public final void mALIAS() throws RecognitionException {
        
        int _type = ALIAS;
        int _channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;
        
        match("alias"); 
        pp();
        
        
        state.type = _type;
        state.channel = _channel;
    }
    // $ANTLR end "ALIAS"

    // $ANTLR start "MODE"
    public final void mMODE() throws RecognitionException {
        
        int _type = MODE;
        int _channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;
        
        match("mode"); 
        pp();
        
        
        state.type = _type;
        state.channel = _channel;
    }
    // $ANTLR end "MODE"

    // $ANTLR start "OP"
    public final void mOP() throws RecognitionException {
        
        int _type = OP;
        int _channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;
        
        match("op"); 
        pp();
        
        
        state.type = _type;
        state.channel = _channel;
    }
    // $ANTLR end "OP"

    // $ANTLR start "PSEUDO"
    public final void mPSEUDO() throws RecognitionException {
        
        int _type = PSEUDO;
        int _channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;
        
        match("pseudo"); 
        pp();
        
        
        state.type = _type;
        state.channel = _channel;
    }
    // $ANTLR end "PSEUDO"

    // $ANTLR start "INTERNAL"
    public final void mINTERNAL() throws RecognitionException {
        
        int _type = INTERNAL;
        int _channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;
        
        match("internal"); 
        pp();
        
        
        state.type = _type;
        state.channel = _channel;
    }
    // $ANTLR end "INTERNAL"

    // $ANTLR start "LABEL"
    public final void mLABEL() throws RecognitionException {
        
        int _type = LABEL;
        int _channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;
        
        match("label"); 
        pp();
        
        
        state.type = _type;
        state.channel = _channel;
    }
    // $ANTLR end "LABEL"

    // $ANTLR start "STRUCT"
    public final void mSTRUCT() throws RecognitionException {
        
        int _type = STRUCT;
        int _channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;
        
        match("struct"); 
        pp();
        
        
        state.type = _type;
        state.channel = _channel;
    }
    // $ANTLR end "STRUCT"

    // $ANTLR start "SYNTAX"
    public final void mSYNTAX() throws RecognitionException {
        
        int _type = SYNTAX;
        int _channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;
        
        match("syntax"); 
        pp();
        
        
        state.type = _type;
        state.channel = _channel;
    }
    // $ANTLR end "SYNTAX"

    // $ANTLR start "IMAGE"
    public final void mIMAGE() throws RecognitionException {
        
        int _type = IMAGE;
        int _channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;
        
        match("image"); 
        pp();
        
        
        state.type = _type;
        state.channel = _channel;
    }
    // $ANTLR end "IMAGE"

    // $ANTLR start "ACTION"
    public final void mACTION() throws RecognitionException {
        
        int _type = ACTION;
        int _channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;
        
        match("action"); 
        pp();
        
        
        state.type = _type;
        state.channel = _channel;
    }
    // $ANTLR end "ACTION"

    // $ANTLR start "BOOL"
    public final void mBOOL() throws RecognitionException {
        
        int _type = BOOL;
        int _channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;
        
        match("bool"); 
        pp();
        
        
        state.type = _type;
        state.channel = _channel;
    }
    // $ANTLR end "BOOL"

    // $ANTLR start "CARD"
    public final void mCARD() throws RecognitionException {
        
        int _type = CARD;
        int _channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;
        
        match("card"); 
        pp();
        
        
        state.type = _type;
        state.channel = _channel;
    }
    // $ANTLR end "CARD"

    // $ANTLR start "FIX"
    public final void mFIX() throws RecognitionException {
        
        int _type = FIX;
        int _channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;
        
        match("fix"); 
        pp();
        
        
        state.type = _type;
        state.channel = _channel;
    }
    // $ANTLR end "FIX"

    // $ANTLR start "FLOAT"
    public final void mFLOAT() throws RecognitionException {
        
        int _type = FLOAT;
        int _channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;
        
        match("float"); 
        pp();
        
        
        state.type = _type;
        state.channel = _channel;
    }
    // $ANTLR end "FLOAT"

    // $ANTLR start "INT"
    public final void mINT() throws RecognitionException {
        
        int _type = INT;
        int _channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;
        
        match("int"); 
        pp();
        
        
        state.type = _type;
        state.channel = _channel;
    }
    // $ANTLR end "INT"

    // $ANTLR start "ENUM"
    public final void mENUM() throws RecognitionException {
        
        int _type = ENUM;
        int _channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;
        
        match("enum"); 
        pp();
        
        
        state.type = _type;
        state.channel = _channel;
    }
    // $ANTLR end "ENUM"

    public void mTokens() throws RecognitionException {
        // Predict the next token.
        
        int alt1 = 22;
        
        alt1 = dfa1.predict(input);

        switch (alt1) {
        case 1 :
            // when a let is found
            mLET(); 
            break;
        case 2 :
            // when a type is found
            mTYPE(); 
            break;
        case 3 :
            // when a mem is found
            mMEM(); 
            break;
        case 4 :
            // when a reg is found
           mREG(); 
           break;
        case 5 :
            // when a var is found
            mVAR(); 
            break;
        case 6 :
            // when an alias is found
            mALIAS(); 
            break;
        case 7 :
            // when a mode is found
            mMODE(); 
            break;
        case 8 :
            // when an op is found
            mOP(); 
            break;
        case 9 :
            // when a pseudo is found
            mPSEUDO(); 
            break;
        case 10 :
            // when an internal is found
            mINTERNAL(); 
            break;
        case 11 :
            // when a label is found
            mLABEL(); 
            break;
        case 12 :
            // when a struct is found
            mSTRUCT(); 
            break;
        case 13 :
        	// when a syntax rule is found
            mSYNTAX(); 
            break;
        case 14 :
            // when an image is found
            mIMAGE(); 
            break;
        case 15 :
            // when an action is found
            mACTION(); 
            break;
        case 16 :
            // when a bool is found
            mBOOL(); 
            break;
        case 17 :
            // when a card is found
            mCARD(); 
            break;
        case 18 :
            // when a fix is found
            mFIX(); 
            break;
        case 19 :
        	// when a float is found
            mFLOAT(); 
            break;
        case 20 :
            // when an int is found
            mINT(); 
            break;
        case 21 :
            // when an enum is found
            mENUM(); 
            break;
        case 22 :
            // delegate to CommonLexer
            commonLexer.mTokens();
            break;

        }
    }
    
    
    protected DFA1 dfa1 = new DFA1(this);
    static final String DFA1_eotS =
        "\u0001\uffff\u000e\u000f\u0001\uffff\t\u000f\u0001-\n\u000f\u00018\u0002\u000f\u0001;\u0001\u000f\u0001=\u0001>\u0002\u000f\u0001\uffff\u0001\u000f\u0001C\u0005\u000f\u0001I\u0002\u000f\u0001\uffff\u0001\u000f\u0001M\u0001\uffff\u0001N\u0002\uffff\u0004\u000f\u0001\uffff\u0003\u000f\u0001V\u0001W\u0001\uffff\u0001\u000f\u0001Y\u0001Z\u0002\uffff\u0001[\u0003\u000f\u0001_\u0002\u000f\u0002\uffff\u0001b\u0003\uffff\u0001c\u0001d\u0001\u000f\u0001\uffff\u0001f\u0001g\u0003\uffff\u0001\u000f\u0002\uffff\u0001i\u0001\uffff";
    static final String DFA1_eofS =
        "j\uffff";
    static final String DFA1_minS =
        "\u0001\t\u0001a\u0001y\u0002e\u0001a\u0001c\u0001p\u0001s\u0001m\u0001t\u0001o\u0001a\u0001i\u0001n\u0001\uffff\u0001t\u0001b\u0001p\u0001m\u0001d\u0001g\u0001r\u0001i\u0001t\u00010\u0001e\u0001t\u0001a\u0001r\u0001n\u0001o\u0001r\u0001x\u0001o\u0001u\u00010\u0002e\u00010\u0001e\u00020\u0001a\u0001i\u0001\uffff\u0001u\u00010\u0001g\u0001u\u0001t\u0001l\u0001d\u00010\u0001a\u0001m\u0001\uffff\u0001l\u00010\u0001\uffff\u00010\u0002\uffff\u0001s\u0001o\u0001d\u0001r\u0001\uffff\u0001e\u0001c\u0001a\u00020\u0001\uffff\u0001t\u00020\u0002\uffff\u00010\u0001n\u0001o\u0001n\u00010\u0001t\u0001x\u0002\uffff\u00010\u0003\uffff\u00020\u0001a\u0001\uffff\u00020\u0003\uffff\u0001l\u0002\uffff\u00010\u0001\uffff";
    static final String DFA1_maxS =
        "\u0001~\u0001e\u0001y\u0001o\u0001e\u0001a\u0001l\u0001p\u0001s\u0001n\u0001y\u0001o\u0001a\u0001l\u0001n\u0001\uffff\u0001t\u0001b\u0001p\u0001m\u0001d\u0001g\u0001r\u0001i\u0001t\u0001z\u0001e\u0001t\u0001a\u0001r\u0001n\u0001o\u0001r\u0001x\u0001o\u0001u\u0001z\u0002e\u0001z\u0001e\u0002z\u0001a\u0001i\u0001\uffff\u0001u\u0001z\u0001g\u0001u\u0001t\u0001l\u0001d\u0001z\u0001a\u0001m\u0001\uffff\u0001l\u0001z\u0001\uffff\u0001z\u0002\uffff\u0001s\u0001o\u0001d\u0001r\u0001\uffff\u0001e\u0001c\u0001a\u0002z\u0001\uffff\u0001t\u0002z\u0002\uffff\u0001z\u0001n\u0001o\u0001n\u0001z\u0001t\u0001x\u0002\uffff\u0001z\u0003\uffff\u0002z\u0001a\u0001\uffff\u0002z\u0003\uffff\u0001l\u0002\uffff\u0001z\u0001\uffff";
    static final String DFA1_acceptS =
        "\u000f\uffff\u0001\u0016\u001d\uffff\u0001\b\n\uffff\u0001\u0001\u0002\uffff\u0001\u0003\u0001\uffff\u0001\u0004\u0001\u0005\u0004\uffff\u0001\u0014\u0005\uffff\u0001\u0012\u0003\uffff\u0001\u0002\u0001\u0007\u0007\uffff\u0001\u0010\u0001\u0011\u0001\uffff\u0001\u0015\u0001\u000b\u0001\u0006\u0003\uffff\u0001\u000e\u0002\uffff\u0001\u0013\u0001\u000f\u0001\t\u0001\uffff\u0001\f\u0001\r\u0001\uffff\u0001\n";
    static final String DFA1_specialS =
        "j\uffff}>";
    static final String[] DFA1_transitionS = {
            "\u0002\u000f\u0002\uffff\u0001\u000f\u0012\uffff\u0004\u000f\u0001\uffff\u0002\u000f\u0001\uffff\u0017\u000f\u0001\uffff\u001c\u000f\u0001\uffff\u0002\u000f\u0002\uffff\u0001\u0006\u0001\u000b\u0001\f\u0001\u000f\u0001\u000e\u0001\r\u0002\u000f\u0001\t\u0002\u000f\u0001\u0001\u0001\u0003\u0001\u000f\u0001\u0007\u0001\b\u0001\u000f\u0001\u0004\u0001\n\u0001\u0002\u0001\u000f\u0001\u0005\b\u000f",
            "\u0001\u0011\u0003\uffff\u0001\u0010",
            "\u0001\u0012",
            "\u0001\u0013\t\uffff\u0001\u0014",
            "\u0001\u0015",
            "\u0001\u0016",
            "\u0001\u0018\b\uffff\u0001\u0017",
            "\u0001\u0019",
            "\u0001\u001a",
            "\u0001\u001c\u0001\u001b",
            "\u0001\u001d\u0004\uffff\u0001\u001e",
            "\u0001\u001f",
            "\u0001 ",
            "\u0001!\u0002\uffff\u0001\"",
            "\u0001#",
            "",
            "\u0001$",
            "\u0001%",
            "\u0001&",
            "\u0001'",
            "\u0001(",
            "\u0001)",
            "\u0001*",
            "\u0001+",
            "\u0001,",
            "\n\u000f\u0007\uffff\u001a\u000f\u0004\uffff\u0001\u000f\u0001\uffff\u001a\u000f",
            "\u0001.",
            "\u0001/",
            "\u00010",
            "\u00011",
            "\u00012",
            "\u00013",
            "\u00014",
            "\u00015",
            "\u00016",
            "\u00017",
            "\n\u000f\u0007\uffff\u001a\u000f\u0004\uffff\u0001\u000f\u0001\uffff\u001a\u000f",
            "\u00019",
            "\u0001:",
            "\n\u000f\u0007\uffff\u001a\u000f\u0004\uffff\u0001\u000f\u0001\uffff\u001a\u000f",
            "\u0001<",
            "\n\u000f\u0007\uffff\u001a\u000f\u0004\uffff\u0001\u000f\u0001\uffff\u001a\u000f",
            "\n\u000f\u0007\uffff\u001a\u000f\u0004\uffff\u0001\u000f\u0001\uffff\u001a\u000f",
            "\u0001?",
            "\u0001@",
            "",
            "\u0001A",
            "\n\u000f\u0007\uffff\u001a\u000f\u0004\uffff\u0001\u000f\u0001\uffff\u0004\u000f\u0001B\u0015\u000f",
            "\u0001D",
            "\u0001E",
            "\u0001F",
            "\u0001G",
            "\u0001H",
            "\n\u000f\u0007\uffff\u001a\u000f\u0004\uffff\u0001\u000f\u0001\uffff\u001a\u000f",
            "\u0001J",
            "\u0001K",
            "",
            "\u0001L",
            "\n\u000f\u0007\uffff\u001a\u000f\u0004\uffff\u0001\u000f\u0001\uffff\u001a\u000f",
            "",
            "\n\u000f\u0007\uffff\u001a\u000f\u0004\uffff\u0001\u000f\u0001\uffff\u001a\u000f",
            "",
            "",
            "\u0001O",
            "\u0001P",
            "\u0001Q",
            "\u0001R",
            "",
            "\u0001S",
            "\u0001T",
            "\u0001U",
            "\n\u000f\u0007\uffff\u001a\u000f\u0004\uffff\u0001\u000f\u0001\uffff\u001a\u000f",
            "\n\u000f\u0007\uffff\u001a\u000f\u0004\uffff\u0001\u000f\u0001\uffff\u001a\u000f",
            "",
            "\u0001X",
            "\n\u000f\u0007\uffff\u001a\u000f\u0004\uffff\u0001\u000f\u0001\uffff\u001a\u000f",
            "\n\u000f\u0007\uffff\u001a\u000f\u0004\uffff\u0001\u000f\u0001\uffff\u001a\u000f",
            "",
            "",
            "\n\u000f\u0007\uffff\u001a\u000f\u0004\uffff\u0001\u000f\u0001\uffff\u001a\u000f",
            "\u0001\\",
            "\u0001]",
            "\u0001^",
            "\n\u000f\u0007\uffff\u001a\u000f\u0004\uffff\u0001\u000f\u0001\uffff\u001a\u000f",
            "\u0001`",
            "\u0001a",
            "",
            "",
            "\n\u000f\u0007\uffff\u001a\u000f\u0004\uffff\u0001\u000f\u0001\uffff\u001a\u000f",
            "",
            "",
            "",
            "\n\u000f\u0007\uffff\u001a\u000f\u0004\uffff\u0001\u000f\u0001\uffff\u001a\u000f",
            "\n\u000f\u0007\uffff\u001a\u000f\u0004\uffff\u0001\u000f\u0001\uffff\u001a\u000f",
            "\u0001e",
            "",
            "\n\u000f\u0007\uffff\u001a\u000f\u0004\uffff\u0001\u000f\u0001\uffff\u001a\u000f",
            "\n\u000f\u0007\uffff\u001a\u000f\u0004\uffff\u0001\u000f\u0001\uffff\u001a\u000f",
            "",
            "",
            "",
            "\u0001h",
            "",
            "",
            "\n\u000f\u0007\uffff\u001a\u000f\u0004\uffff\u0001\u000f\u0001\uffff\u001a\u000f",
            ""
    };

    static final short[] DFA1_eot = DFA.unpackEncodedString(DFA1_eotS);
    static final short[] DFA1_eof = DFA.unpackEncodedString(DFA1_eofS);
    static final char[] DFA1_min = DFA.unpackEncodedStringToUnsignedChars(DFA1_minS);
    static final char[] DFA1_max = DFA.unpackEncodedStringToUnsignedChars(DFA1_maxS);
    static final short[] DFA1_accept = DFA.unpackEncodedString(DFA1_acceptS);
    static final short[] DFA1_special = DFA.unpackEncodedString(DFA1_specialS);
    static final short[][] DFA1_transition;

    static {
        int numStates = DFA1_transitionS.length;
        DFA1_transition = new short[numStates][];
        for (int i=0; i<numStates; i++) {
            DFA1_transition[i] = DFA.unpackEncodedString(DFA1_transitionS[i]);
        }
    }

    protected class DFA1 extends DFA {

        public DFA1(BaseRecognizer recognizer) {
            this.recognizer = recognizer;
            this.decisionNumber = 1;
            this.eot = DFA1_eot;
            this.eof = DFA1_eof;
            this.min = DFA1_min;
            this.max = DFA1_max;
            this.accept = DFA1_accept;
            this.special = DFA1_special;
            this.transition = DFA1_transition;
        }
        public String getDescription() {
            return "1:1: Tokens : ( LET | TYPE | MEM | REG | VAR | ALIAS | MODE | OP | PSEUDO | INTERNAL | LABEL | STRUCT | SYNTAX | IMAGE | ACTION | BOOL | CARD | FIX | FLOAT | INT | ENUM | CommonLexer. Tokens );";
        }
    }
    
}
