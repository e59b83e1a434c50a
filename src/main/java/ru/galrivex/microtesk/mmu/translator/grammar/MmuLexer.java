package ru.galrivex.microtesk.mmu.translator.grammar;

import org.antlr.runtime.BaseRecognizer;
import org.antlr.runtime.CharStream;
import org.antlr.runtime.DFA;
import org.antlr.runtime.Lexer;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.RecognizerSharedState;

import ru.galrivex.microtesk.translator.antlrex.Preprocessor;
import ru.galrivex.microtesk.translator.antlrex.symbols.SymbolTable;

@SuppressWarnings({"all", "warnings", "unchecked"})
public class MmuLexer extends Lexer {
    public static final int EOF=-1;
    public static final int AMPER=4;
    public static final int AND=5;
    public static final int ASSERT=6;
    public static final int ASSIGN=7;
    public static final int BINARY_CONST=8;
    public static final int BIN_DIGIT=9;
    public static final int BIN_DIG_LST=10;
    public static final int CARD_CONST=11;
    public static final int CAST=12;
    public static final int COERCE=13;
    public static final int COLON=14;
    public static final int COMMA=15;
    public static final int DIGIT=16;
    public static final int DIV=17;
    public static final int DOT=18;
    public static final int DOUBLE_COLON=19;
    public static final int DOUBLE_DOT=20;
    public static final int DOUBLE_STAR=21;
    public static final int ELSE=22;
    public static final int ELSEIF=23;
    public static final int ENDIF=24;
    public static final int EQ=25;
    public static final int EXCEPTION=26;
    public static final int FLOAT_TO_FLOAT=27;
    public static final int FLOAT_TO_INT=28;
    public static final int FORMAT=29;
    public static final int FUNCTION=30;
    public static final int GEQ=31;
    public static final int HEX_CONST=32;
    public static final int HEX_DIGIT=33;
    public static final int HEX_DIG_LST=34;
    public static final int ID=35;
    public static final int IF=36;
    public static final int INT_TO_FLOAT=37;
    public static final int IS_NAN=38;
    public static final int IS_SIGN_NAN=39;
    public static final int IS_TYPE=40;
    public static final int LEFT_BRACE=41;
    public static final int LEFT_BROCKET=42;
    public static final int LEFT_HOOK=43;
    public static final int LEFT_PARENTH=44;
    public static final int LEFT_SHIFT=45;
    public static final int LEQ=46;
    public static final int LETTER=47;
    public static final int LINE=48;
    public static final int LOWER=49;
    public static final int MARK=50;
    public static final int MINUS=51;
    public static final int MMU=52;
    public static final int MMU_ADDRESS=53;
    public static final int MMU_BUFFER=54;
    public static final int MMU_ENTRY=55;
    public static final int MMU_EXTERN=56;
    public static final int MMU_INDEX=57;
    public static final int MMU_LET=58;
    public static final int MMU_MATCH=59;
    public static final int MMU_NEXT=60;
    public static final int MMU_OP=61;
    public static final int MMU_POLICY=62;
    public static final int MMU_RANGE=63;
    public static final int MMU_SEGMENT=64;
    public static final int MMU_SETS=65;
    public static final int MMU_STRUCT=66;
    public static final int MMU_VAR=67;
    public static final int MMU_VIEWOF=68;
    public static final int MMU_WAYS=69;
    public static final int MUL=70;
    public static final int MULTI_COMMENT=71;
    public static final int NEQ=72;
    public static final int NEWLINE=73;
    public static final int NONCONTROL=74;
    public static final int NOT=75;
    public static final int OR=76;
    public static final int PLUS=77;
    public static final int PP_DEFINE=78;
    public static final int PP_ELSE=79;
    public static final int PP_ENDIF=80;
    public static final int PP_EXPAND=81;
    public static final int PP_FILENAME=82;
    public static final int PP_IFDEF=83;
    public static final int PP_IFNDEF=84;
    public static final int PP_INCLUDE=85;
    public static final int PP_UNDEF=86;
    public static final int REM=87;
    public static final int REST=88;
    public static final int RETURN=89;
    public static final int REVISION=90;
    public static final int RIGHT_BRACE=91;
    public static final int RIGHT_BROCKET=92;
    public static final int RIGHT_HOOK=93;
    public static final int RIGHT_PARENTH=94;
    public static final int RIGHT_SHIFT=95;
    public static final int ROTATE_LEFT=96;
    public static final int ROTATE_RIGHT=97;
    public static final int ROUND=98;
    public static final int SEMI=99;
    public static final int SHARED=100;
    public static final int SHARP=101;
    public static final int SIGN_EXTEND=102;
    public static final int SINGLE_COMMENT=103;
    public static final int SIZE_OF=104;
    public static final int SPACE=105;
    public static final int SQRT=106;
    public static final int STRING_CONST=107;
    public static final int SYMBOL=108;
    public static final int THEN=109;
    public static final int TILDE=110;
    public static final int TRACE=111;
    public static final int TYPE_OF=112;
    public static final int Tokens=113;
    public static final int UNDEFINED=114;
    public static final int UNPREDICTED=115;
    public static final int UPPER=116;
    public static final int UP_ARROW=117;
    public static final int VERT_BAR=118;
    public static final int WHITESPACE=119;
    public static final int ZERO_EXTEND=120;

    private Preprocessor pp = null;
    private void pp() { if (pp.isHidden()) skip(); }

    public MmuLexer(CharStream chars, Preprocessor pp, SymbolTable symbols) {
        this(chars);
        commonLexer.setPreprocessor(pp);
        this.pp = pp;
        commonLexer.setSymbols(symbols);
    }

    public MmuLexer_CommonLexer commonLexer;

    public Lexer[] getDelegates() {
        return new Lexer[] {commonLexer};
    }

    public MmuLexer() {} 
    public MmuLexer(CharStream input) {
        this(input, new RecognizerSharedState());
    }
    public MmuLexer(CharStream input, RecognizerSharedState state) {
        super(input,state);
        commonLexer = new MmuLexer_CommonLexer(input, state, this);
    }

    @Override
    public String getGrammarFileName() { return "ru/galrivex/microtesk/mmu/translator/grammar/MmuLexer.g"; }

    // $ANTLR start "MMU_LET"
    public final void mMMU_LET() throws RecognitionException {
        int _type = MMU_LET;
        int _channel = DEFAULT_TOKEN_CHANNEL;
        {
        match("let"); 


        }

         pp(); 
        state.type = _type;
        state.channel = _channel;
    }
    // $ANTLR end "MMU_LET"

    // $ANTLR start "MMU_EXTERN"
    public final void mMMU_EXTERN() throws RecognitionException {
        int _type = MMU_EXTERN;
        int _channel = DEFAULT_TOKEN_CHANNEL;
        {
        match("extern"); 


        }

         pp(); 
        state.type = _type;
        state.channel = _channel;
    }
    // $ANTLR end "MMU_EXTERN"

    // $ANTLR start "MMU_STRUCT"
    public final void mMMU_STRUCT() throws RecognitionException {
        int _type = MMU_STRUCT;
        int _channel = DEFAULT_TOKEN_CHANNEL;
        {
        match("struct"); 


        }

         pp(); 
        state.type = _type;
        state.channel = _channel;
    }
    // $ANTLR end "MMU_STRUCT"

    // $ANTLR start "MMU_ADDRESS"
    public final void mMMU_ADDRESS() throws RecognitionException {
        int _type = MMU_ADDRESS;
        int _channel = DEFAULT_TOKEN_CHANNEL;
        {
        match("address"); 


        }

         pp(); 
        state.type = _type;
        state.channel = _channel;
    }
    // $ANTLR end "MMU_ADDRESS"

    // $ANTLR start "MMU_SEGMENT"
    public final void mMMU_SEGMENT() throws RecognitionException {
        int _type = MMU_SEGMENT;
        int _channel = DEFAULT_TOKEN_CHANNEL;
        {
        match("segment"); 


        }

         pp(); 
        state.type = _type;
        state.channel = _channel;
    }
    // $ANTLR end "MMU_SEGMENT"

    // $ANTLR start "MMU_RANGE"
    public final void mMMU_RANGE() throws RecognitionException {
        int _type = MMU_RANGE;
        int _channel = DEFAULT_TOKEN_CHANNEL;
        {
        match("range"); 


        }

         pp(); 
        state.type = _type;
        state.channel = _channel;
    }
    // $ANTLR end "MMU_RANGE"

    // $ANTLR start "MMU_BUFFER"
    public final void mMMU_BUFFER() throws RecognitionException {
        int _type = MMU_BUFFER;
        int _channel = DEFAULT_TOKEN_CHANNEL;
        {
        match("buffer"); 


        }

         pp(); 
        state.type = _type;
        state.channel = _channel;
    }
    // $ANTLR end "MMU_BUFFER"

    // $ANTLR start "MMU_VIEWOF"
    public final void mMMU_VIEWOF() throws RecognitionException {
        int _type = MMU_VIEWOF;
        int _channel = DEFAULT_TOKEN_CHANNEL;
        {
        match("viewof"); 


        }

         pp(); 
        state.type = _type;
        state.channel = _channel;
    }
    // $ANTLR end "MMU_VIEWOF"

    // $ANTLR start "MMU_WAYS"
    public final void mMMU_WAYS() throws RecognitionException {
        int _type = MMU_WAYS;
        int _channel = DEFAULT_TOKEN_CHANNEL;
        {
        match("ways"); 


        }

         pp(); 
        state.type = _type;
        state.channel = _channel;
    }
    // $ANTLR end "MMU_WAYS"

    // $ANTLR start "MMU_SETS"
    public final void mMMU_SETS() throws RecognitionException {
        int _type = MMU_SETS;
        int _channel = DEFAULT_TOKEN_CHANNEL;
        {
        match("sets"); 


        }

         pp(); 
        state.type = _type;
        state.channel = _channel;
    }
    // $ANTLR end "MMU_SETS"

    // $ANTLR start "MMU_ENTRY"
    public final void mMMU_ENTRY() throws RecognitionException {
        int _type = MMU_ENTRY;
        int _channel = DEFAULT_TOKEN_CHANNEL;
        {
        match("entry"); 


        }

         pp(); 
        state.type = _type;
        state.channel = _channel;
    }
    // $ANTLR end "MMU_ENTRY"

    // $ANTLR start "MMU_INDEX"
    public final void mMMU_INDEX() throws RecognitionException {
        int _type = MMU_INDEX;
        int _channel = DEFAULT_TOKEN_CHANNEL;
        {
        match("index"); 


        }

         pp(); 
        state.type = _type;
        state.channel = _channel;
    }
    // $ANTLR end "MMU_INDEX"

    // $ANTLR start "MMU_MATCH"
    public final void mMMU_MATCH() throws RecognitionException {
        int _type = MMU_MATCH;
        int _channel = DEFAULT_TOKEN_CHANNEL;
        {
        match("match"); 


        }

         pp(); 
        state.type = _type;
        state.channel = _channel;
    }
    // $ANTLR end "MMU_MATCH"

    // $ANTLR start "MMU_POLICY"
    public final void mMMU_POLICY() throws RecognitionException {
        int _type = MMU_POLICY;
        int _channel = DEFAULT_TOKEN_CHANNEL;
        {
        match("policy"); 


        }

         pp(); 
        state.type = _type;
        state.channel = _channel;
    }
    // $ANTLR end "MMU_POLICY"

    // $ANTLR start "MMU_NEXT"
    public final void mMMU_NEXT() throws RecognitionException {
        int _type = MMU_NEXT;
        int _channel = DEFAULT_TOKEN_CHANNEL;
        {
        match("next"); 


        }

         pp(); 
        state.type = _type;
        state.channel = _channel;
    }
    // $ANTLR end "MMU_NEXT"

    // $ANTLR start "MMU"
    public final void mMMU() throws RecognitionException {
        int _type = MMU;
        int _channel = DEFAULT_TOKEN_CHANNEL;
        {
        match("mmu"); 


        }

         pp(); 
        state.type = _type;
        state.channel = _channel;
    }
    // $ANTLR end "MMU"

    // $ANTLR start "MMU_VAR"
    public final void mMMU_VAR() throws RecognitionException {
        int _type = MMU_VAR;
        int _channel = DEFAULT_TOKEN_CHANNEL;
        {
        match("var"); 


        }

         pp(); 
        state.type = _type;
        state.channel = _channel;
    }
    // $ANTLR end "MMU_VAR"

    // $ANTLR start "MMU_OP"
    public final void mMMU_OP() throws RecognitionException {
        int _type = MMU_OP;
        int _channel = DEFAULT_TOKEN_CHANNEL;
        {
        match("op"); 


        }

         pp(); 
        state.type = _type;
        state.channel = _channel;
    }
    // $ANTLR end "MMU_OP"

    // $ANTLR start "Tokens"
    public void mTokens() throws RecognitionException {
        int alt1=19;
        alt1 = dfa1.predict(input);
        switch (alt1) {
            case 1 :
                {
                mMMU_LET(); 


                }
                break;
            case 2 :
                {
                mMMU_EXTERN(); 


                }
                break;
            case 3 :
                {
                mMMU_STRUCT(); 


                }
                break;
            case 4 :
                {
                mMMU_ADDRESS(); 


                }
                break;
            case 5 :
                {
                mMMU_SEGMENT(); 


                }
                break;
            case 6 :
                {
                mMMU_RANGE(); 


                }
                break;
            case 7 :
                {
                mMMU_BUFFER(); 


                }
                break;
            case 8 :
                {
                mMMU_VIEWOF(); 


                }
                break;
            case 9 :
                {
                mMMU_WAYS(); 


                }
                break;
            case 10 :
                {
                mMMU_SETS(); 


                }
                break;
            case 11 :
                {
                mMMU_ENTRY(); 


                }
                break;
            case 12 :
                {
                mMMU_INDEX(); 


                }
                break;
            case 13 :
                {
                mMMU_MATCH(); 


                }
                break;
            case 14 :
                {
                mMMU_POLICY(); 


                }
                break;
            case 15 :
                {
                mMMU_NEXT(); 


                }
                break;
            case 16 :
                {
                mMMU(); 


                }
                break;
            case 17 :
                {
                mMMU_VAR(); 


                }
                break;
            case 18 :
                {
                mMMU_OP(); 


                }
                break;
            case 19 :
                // anything else is handled by the common lexer
                {
                commonLexer.mTokens(); 


                }
                break;

        }

    }
    // $ANTLR end "Tokens"


    protected DFA1 dfa1 = new DFA1(this);
    static final String DFA1_eotS =
        "\u0001\uffff\r\u000e\u0001\uffff\u0010\u000e\u00011\u00012\t\u000e\u0001<\u0003\u000e\u0001@\u0002\u000e\u0002\uffff\u0004\u000e\u0001G\u0004\u000e\u0001\uffff\u0001L\u0002\u000e\u0001\uffff\u0001\u000e\u0001P\u0001\u000e\u0001R\u0002\u000e\u0001\uffff\u0001\u000e\u0001V\u0002\u000e\u0001\uffff\u0001Y\u0001Z\u0001\u000e\u0001\uffff\u0001\\\u0001\uffff\u0001]\u0002\u000e\u0001\uffff\u0001`\u0001a\u0002\uffff\u0001b\u0002\uffff\u0001c\u0001d\u0005\uffff";
    static final String DFA1_eofS =
        "e\uffff";
    static final String DFA1_minS =
        "\u0001\t\u0001e\u0001n\u0001e\u0001d\u0001a\u0001u\u0002a\u0001n\u0001a\u0001o\u0001e\u0001p\u0001\uffff\u0003t\u0001r\u0001g\u0001d\u0001n\u0001f\u0001e\u0001r\u0001y\u0001d\u0001t\u0001u\u0001l\u0001x\u00020\u0001e\u0001r\u0001u\u0001m\u0001s\u0001r\u0001g\u0001f\u0001w\u00010\u0001s\u0001e\u0001c\u00010\u0001i\u0001t\u0002\uffff\u0001r\u0001y\u0001c\u0001e\u00010\u0003e\u0001o\u0001\uffff\u00010\u0001x\u0001h\u0001\uffff\u0001c\u00010\u0001n\u00010\u0001t\u0001n\u0001\uffff\u0001s\u00010\u0001r\u0001f\u0001\uffff\u00020\u0001y\u0001\uffff\u00010\u0001\uffff\u00010\u0001t\u0001s\u0001\uffff\u00020\u0002\uffff\u00010\u0002\uffff\u00020\u0005\uffff";
    static final String DFA1_maxS =
        "\u0001~\u0001e\u0001x\u0001t\u0001d\u0001a\u0001u\u0001i\u0001a\u0001n\u0001m\u0001o\u0001e\u0001p\u0001\uffff\u0003t\u0001r\u0001t\u0001d\u0001n\u0001f\u0001e\u0001r\u0001y\u0001d\u0001t\u0001u\u0001l\u0001x\u0002z\u0001e\u0001r\u0001u\u0001m\u0001s\u0001r\u0001g\u0001f\u0001w\u0001z\u0001s\u0001e\u0001c\u0001z\u0001i\u0001t\u0002\uffff\u0001r\u0001y\u0001c\u0001e\u0001z\u0003e\u0001o\u0001\uffff\u0001z\u0001x\u0001h\u0001\uffff\u0001c\u0001z\u0001n\u0001z\u0001t\u0001n\u0001\uffff\u0001s\u0001z\u0001r\u0001f\u0001\uffff\u0002z\u0001y\u0001\uffff\u0001z\u0001\uffff\u0001z\u0001t\u0001s\u0001\uffff\u0002z\u0002\uffff\u0001z\u0002\uffff\u0002z\u0005\uffff";
    static final String DFA1_acceptS =
        "\u000e\uffff\u0001\u0013\"\uffff\u0001\u0012\u0001\u0001\t\uffff\u0001\u0011\u0003\uffff\u0001\u0010\u0006\uffff\u0001\n\u0004\uffff\u0001\t\u0003\uffff\u0001\u000f\u0001\uffff\u0001\u000b\u0003\uffff\u0001\u0006\u0002\uffff\u0001\f\u0001\r\u0001\uffff\u0001\u0002\u0001\u0003\u0002\uffff\u0001\u0007\u0001\b\u0001\u000e\u0001\u0005\u0001\u0004";
    static final String DFA1_specialS =
        "e\uffff}>";
    static final String[] DFA1_transitionS = {
            "\u0002\u000e\u0002\uffff\u0001\u000e\u0012\uffff\u0004\u000e\u0001\uffff\u0002\u000e\u0001\uffff\u0017\u000e\u0001\uffff\u001c\u000e\u0001\uffff\u0002\u000e\u0002\uffff\u0001\u0004\u0001\u0006\u0002\u000e\u0001\u0002\u0003\u000e\u0001\t\u0002\u000e\u0001\u0001\u0001\n\u0001\f\u0001\r\u0001\u000b\u0001\u000e\u0001\u0005\u0001\u0003\u0002\u000e\u0001\u0007\u0001\b\u0007\u000e",
            "\u0001\u000f",
            "\u0001\u0011\t\uffff\u0001\u0010",
            "\u0001\u0013\u000e\uffff\u0001\u0012",
            "\u0001\u0014",
            "\u0001\u0015",
            "\u0001\u0016",
            "\u0001\u0018\u0007\uffff\u0001\u0017",
            "\u0001\u0019",
            "\u0001\u001a",
            "\u0001\u001b\u000b\uffff\u0001\u001c",
            "\u0001\u001d",
            "\u0001\u001e",
            "\u0001\u001f",
            "",
            "\u0001 ",
            "\u0001!",
            "\u0001\"",
            "\u0001#",
            "\u0001$\f\uffff\u0001%",
            "\u0001&",
            "\u0001'",
            "\u0001(",
            "\u0001)",
            "\u0001*",
            "\u0001+",
            "\u0001,",
            "\u0001-",
            "\u0001.",
            "\u0001/",
            "\u00010",
            "\n\u000e\u0007\uffff\u001a\u000e\u0004\uffff\u0001\u000e\u0001\uffff\u001a\u000e",
            "\n\u000e\u0007\uffff\u001a\u000e\u0004\uffff\u0001\u000e\u0001\uffff\u001a\u000e",
            "\u00013",
            "\u00014",
            "\u00015",
            "\u00016",
            "\u00017",
            "\u00018",
            "\u00019",
            "\u0001:",
            "\u0001;",
            "\n\u000e\u0007\uffff\u001a\u000e\u0004\uffff\u0001\u000e\u0001\uffff\u001a\u000e",
            "\u0001=",
            "\u0001>",
            "\u0001?",
            "\n\u000e\u0007\uffff\u001a\u000e\u0004\uffff\u0001\u000e\u0001\uffff\u001a\u000e",
            "\u0001A",
            "\u0001B",
            "",
            "",
            "\u0001C",
            "\u0001D",
            "\u0001E",
            "\u0001F",
            "\n\u000e\u0007\uffff\u001a\u000e\u0004\uffff\u0001\u000e\u0001\uffff\u001a\u000e",
            "\u0001H",
            "\u0001I",
            "\u0001J",
            "\u0001K",
            "",
            "\n\u000e\u0007\uffff\u001a\u000e\u0004\uffff\u0001\u000e\u0001\uffff\u001a\u000e",
            "\u0001M",
            "\u0001N",
            "",
            "\u0001O",
            "\n\u000e\u0007\uffff\u001a\u000e\u0004\uffff\u0001\u000e\u0001\uffff\u001a\u000e",
            "\u0001Q",
            "\n\u000e\u0007\uffff\u001a\u000e\u0004\uffff\u0001\u000e\u0001\uffff\u001a\u000e",
            "\u0001S",
            "\u0001T",
            "",
            "\u0001U",
            "\n\u000e\u0007\uffff\u001a\u000e\u0004\uffff\u0001\u000e\u0001\uffff\u001a\u000e",
            "\u0001W",
            "\u0001X",
            "",
            "\n\u000e\u0007\uffff\u001a\u000e\u0004\uffff\u0001\u000e\u0001\uffff\u001a\u000e",
            "\n\u000e\u0007\uffff\u001a\u000e\u0004\uffff\u0001\u000e\u0001\uffff\u001a\u000e",
            "\u0001[",
            "",
            "\n\u000e\u0007\uffff\u001a\u000e\u0004\uffff\u0001\u000e\u0001\uffff\u001a\u000e",
            "",
            "\n\u000e\u0007\uffff\u001a\u000e\u0004\uffff\u0001\u000e\u0001\uffff\u001a\u000e",
            "\u0001^",
            "\u0001_",
            "",
            "\n\u000e\u0007\uffff\u001a\u000e\u0004\uffff\u0001\u000e\u0001\uffff\u001a\u000e",
            "\n\u000e\u0007\uffff\u001a\u000e\u0004\uffff\u0001\u000e\u0001\uffff\u001a\u000e",
            "",
            "",
            "\n\u000e\u0007\uffff\u001a\u000e\u0004\uffff\u0001\u000e\u0001\uffff\u001a\u000e",
            "",
            "",
            "\n\u000e\u0007\uffff\u001a\u000e\u0004\uffff\u0001\u000e\u0001\uffff\u001a\u000e",
            "\n\u000e\u0007\uffff\u001a\u000e\u0004\uffff\u0001\u000e\u0001\uffff\u001a\u000e",
            "",
            "",
            "",
            "",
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
            return "1:1: Tokens : ( MMU_LET | MMU_EXTERN | MMU_STRUCT | MMU_ADDRESS | MMU_SEGMENT | MMU_RANGE | MMU_BUFFER | MMU_VIEWOF | MMU_WAYS | MMU_SETS | MMU_ENTRY | MMU_INDEX | MMU_MATCH | MMU_POLICY | MMU_NEXT | MMU | MMU_VAR | MMU_OP | CommonLexer. Tokens );";
        }
    }
 

}
