package ru.galrivex.microtesk.translator.mmu.grammar;

import org.antlr.runtime.BaseRecognizer;
import org.antlr.runtime.CharStream;
import org.antlr.runtime.DFA;
import org.antlr.runtime.Lexer;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.RecognizerSharedState;

@SuppressWarnings({"all", "warnings", "unchecked"})
public class MmuLexer extends Lexer {
    public static final int EOF = -1;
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

    public MmuLexer_CommonLexer gCommonLexer;
        
    // delegates
    public Lexer[] getDelegates() {
        return new Lexer[] {gCommonLexer};
    }

    public MmuLexer() {} 
    public MmuLexer(CharStream input) {
        this(input, new RecognizerSharedState());
    }
    public MmuLexer(CharStream input, RecognizerSharedState state) {
        super(input,state);
        gCommonLexer = new MmuLexer_CommonLexer(input, state, this);
    }
    public String getGrammarFileName() { return "C:\\work\\factory\\microtesk\\microtesk\\src\\main\\java\\plugins\\mmu\\ru\\ispras\\microtesk\\translator\\mmu\\grammar\\MmuLexer.g"; }

    // $ANTLR start "MMU_ADDRESS"
    public final void mMMU_ADDRESS() throws RecognitionException {
        int _type = MMU_ADDRESS;
        int _channel = DEFAULT_TOKEN_CHANNEL;
        
        {
            match("address");
        }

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

        state.type = _type;
        state.channel = _channel;
    }
    // $ANTLR end "MMU_POLICY"


    // $ANTLR start "MMU"
    public final void mMMU() throws RecognitionException {
        int _type = MMU;
        int _channel = DEFAULT_TOKEN_CHANNEL;
        
        {
            match("mmu");
        }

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

        state.type = _type;
        state.channel = _channel;
    }
    // $ANTLR end "MMU_VAR"


    // $ANTLR start "Tokens"
    public void mTokens() throws RecognitionException {
        int alt1=14;
        alt1 = dfa1.predict(input);
        switch (alt1) {
            case 1 :
            {
                mMMU_ADDRESS();

            }
            break;
            case 2 :
            {
                mMMU_SEGMENT();

            }
            break;
            case 3 :
            {
                mMMU_RANGE();

            }
            break;
            case 4 :
            {
                mMMU_BUFFER();

            }
            break;
            case 5 :
            {
                mMMU_VIEWOF();

            }
            break;
            case 6 :
            {
                mMMU_WAYS();

            }
            break;
            case 7 :
            {
                mMMU_SETS();

            }
            break;
            case 8 :
            {
                mMMU_ENTRY();

            }
            break;
            case 9 :
            {
                mMMU_INDEX();

            }
            break;
            case 10 :
            {
                mMMU_MATCH();

            }
            break;
            case 11 :
            {
                mMMU_POLICY();

            }
            break;
            case 12 :
            {
                mMMU();

            }
            break;
            case 13 :
            {
                mMMU_VAR();

            }
            break;
            case 14 :
                // everything else is delegated to the common lexer
            {
                gCommonLexer.mTokens();

            }
            break;

        }
    }
    // $ANTLR end "Tokens"

    protected DFA1 dfa1 = new DFA1(this);
    static final String DFA1_eotS =
        "\u0001\uffff\n\u000b\u0001\uffff\u0012\u000b\u0001+\u0004\u000b\u00010\u0003\u000b\u00014\u0003\u000b\u0001\uffff\u00018\u0003\u000b\u0001\uffff\u0003\u000b\u0001\uffff\u0001?\u0002\u000b\u0001\uffff\u0001B\u0001C\u0001D\u0003\u000b\u0001\uffff\u0001H\u0001I\u0003\uffff\u0001J\u0001K\u0001L\u0005\uffff";
    static final String DFA1_eofS =
        "M\uffff";
    static final String DFA1_minS =
        "\u0001\t\u0001d\u0001e\u0001a\u0001u\u0002a\u0002n\u0001a\u0001o\u0001\uffff\u0001d\u0001g\u0001n\u0001f\u0001e\u0001r\u0001y\u0001t\u0001d\u0001t\u0001u\u0001l\u0001r\u0001m\u0001s\u0001g\u0001f\u0001w\u00010\u0001s\u0001r\u0001e\u0001c\u00010\u0001i\u0002e\u00010\u0002e\u0001o\u0001\uffff\u00010\u0001y\u0001x\u0001h\u0001\uffff\u0001c\u0001s\u0001n\u0001\uffff\u00010\u0001r\u0001f\u0001\uffff\u00030\u0001y\u0001s\u0001t\u0001\uffff\u00020\u0003\uffff\u00030\u0005\uffff";
    static final String DFA1_maxS =
        "\u0001~\u0001d\u0001e\u0001a\u0001u\u0001i\u0001a\u0002n\u0001m\u0001o\u0001\uffff\u0001d\u0001t\u0001n\u0001f\u0001e\u0001r\u0001y\u0001t\u0001d\u0001t\u0001u\u0001l\u0001r\u0001m\u0001s\u0001g\u0001f\u0001w\u0001z\u0001s\u0001r\u0001e\u0001c\u0001z\u0001i\u0002e\u0001z\u0002e\u0001o\u0001\uffff\u0001z\u0001y\u0001x\u0001h\u0001\uffff\u0001c\u0001s\u0001n\u0001\uffff\u0001z\u0001r\u0001f\u0001\uffff\u0003z\u0001y\u0001s\u0001t\u0001\uffff\u0002z\u0003\uffff\u0003z\u0005\uffff";
    static final String DFA1_acceptS =
        "\u000b\uffff\u0001\u000e\u001f\uffff\u0001\r\u0004\uffff\u0001\f\u0003\uffff\u0001\u0007\u0003\uffff\u0001\u0006\u0006\uffff\u0001\u0003\u0002\uffff\u0001\b\u0001\t\u0001\n\u0003\uffff\u0001\u0004\u0001\u0005\u0001\u000b\u0001\u0001\u0001\u0002";
    static final String DFA1_specialS =
        "M\uffff}>";
    static final String[] DFA1_transitionS = {
            "\u0002\u000b\u0002\uffff\u0001\u000b\u0012\uffff\u0004\u000b\u0001\uffff\u0002\u000b\u0001\uffff\u0017\u000b\u0002\uffff\u001b\u000b\u0001\uffff\u0002\u000b\u0002\uffff\u0001\u0001\u0001\u0004\u0002\u000b\u0001\u0007\u0003\u000b\u0001\b\u0003\u000b\u0001\t\u0002\u000b\u0001\n\u0001\u000b\u0001\u0003\u0001\u0002\u0002\u000b\u0001\u0005\u0001\u0006\u0007\u000b",
            "\u0001\f",
            "\u0001\r",
            "\u0001\u000e",
            "\u0001\u000f",
            "\u0001\u0011\u0007\uffff\u0001\u0010",
            "\u0001\u0012",
            "\u0001\u0013",
            "\u0001\u0014",
            "\u0001\u0015\u000b\uffff\u0001\u0016",
            "\u0001\u0017",
            "",
            "\u0001\u0018",
            "\u0001\u0019\f\uffff\u0001\u001a",
            "\u0001\u001b",
            "\u0001\u001c",
            "\u0001\u001d",
            "\u0001\u001e",
            "\u0001\u001f",
            "\u0001 ",
            "\u0001!",
            "\u0001\"",
            "\u0001#",
            "\u0001$",
            "\u0001%",
            "\u0001&",
            "\u0001'",
            "\u0001(",
            "\u0001)",
            "\u0001*",
            "\n\u000b\u0007\uffff\u001a\u000b\u0004\uffff\u0001\u000b\u0001\uffff\u001a\u000b",
            "\u0001,",
            "\u0001-",
            "\u0001.",
            "\u0001/",
            "\n\u000b\u0007\uffff\u001a\u000b\u0004\uffff\u0001\u000b\u0001\uffff\u001a\u000b",
            "\u00011",
            "\u00012",
            "\u00013",
            "\n\u000b\u0007\uffff\u001a\u000b\u0004\uffff\u0001\u000b\u0001\uffff\u001a\u000b",
            "\u00015",
            "\u00016",
            "\u00017",
            "",
            "\n\u000b\u0007\uffff\u001a\u000b\u0004\uffff\u0001\u000b\u0001\uffff\u001a\u000b",
            "\u00019",
            "\u0001:",
            "\u0001;",
            "",
            "\u0001<",
            "\u0001=",
            "\u0001>",
            "",
            "\n\u000b\u0007\uffff\u001a\u000b\u0004\uffff\u0001\u000b\u0001\uffff\u001a\u000b",
            "\u0001@",
            "\u0001A",
            "",
            "\n\u000b\u0007\uffff\u001a\u000b\u0004\uffff\u0001\u000b\u0001\uffff\u001a\u000b",
            "\n\u000b\u0007\uffff\u001a\u000b\u0004\uffff\u0001\u000b\u0001\uffff\u001a\u000b",
            "\n\u000b\u0007\uffff\u001a\u000b\u0004\uffff\u0001\u000b\u0001\uffff\u001a\u000b",
            "\u0001E",
            "\u0001F",
            "\u0001G",
            "",
            "\n\u000b\u0007\uffff\u001a\u000b\u0004\uffff\u0001\u000b\u0001\uffff\u001a\u000b",
            "\n\u000b\u0007\uffff\u001a\u000b\u0004\uffff\u0001\u000b\u0001\uffff\u001a\u000b",
            "",
            "",
            "",
            "\n\u000b\u0007\uffff\u001a\u000b\u0004\uffff\u0001\u000b\u0001\uffff\u001a\u000b",
            "\n\u000b\u0007\uffff\u001a\u000b\u0004\uffff\u0001\u000b\u0001\uffff\u001a\u000b",
            "\n\u000b\u0007\uffff\u001a\u000b\u0004\uffff\u0001\u000b\u0001\uffff\u001a\u000b",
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

    class DFA1 extends DFA {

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
            return "1:1: Tokens : ( MMU_ADDRESS | MMU_SEGMENT | MMU_RANGE | MMU_BUFFER | MMU_VIEWOF | MMU_WAYS | MMU_SETS | MMU_ENTRY | MMU_INDEX | MMU_MATCH | MMU_POLICY | MMU | MMU_VAR | CommonLexer. Tokens );";
        }
    }

}
