package ru.galrivex.microtesk.translator.nml.grammar;

import org.antlr.runtime.BaseRecognizer;
import org.antlr.runtime.CharStream;
import org.antlr.runtime.CommonToken;
import org.antlr.runtime.DFA;
import org.antlr.runtime.Lexer;
import org.antlr.runtime.MismatchedSetException;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.RecognizerSharedState;
import org.antlr.runtime.Token;

import ru.galrivex.microtesk.translator.antlrex.TokenSourceIncluder;

public class SimnMLLexer extends Lexer {
	public static final int ACTION = 4;
	public static final int NEWLINE = 57;
	public static final int BOOL = 12;
	public static final int BINARY_CONST = 9;
	public static final int SEMI = 74;
	public static final int BIN_DIG_LST = 11;
	public static final int ENDIF = 26;
	public static final int VAR = 90;
	public static final int NEQ = 56;
	public static final int MEM = 51;
	public static final int HEX_CONST = 34;
	public static final int REM = 66;
	public static final int COMMA = 17;
	public static final int ENUM = 27;
	public static final int DOT = 20;
	public static final int IMAGE = 39;
	public static final int ALIAS = 5;
	public static final int Tokens = 85;
	public static final int PP_FILENAME = 63;
	public static final int UP_ARROW = 89;
	public static final int RIGHT_PARENTH = 70;
	public static final int EXCEPTION = 29;
	public static final int CARD = 13;
	public static final int PLUS = 62;
	public static final int COERCE = 15;
	public static final int RIGHT_HOOK = 69;
	public static final int PP_INCLUDE = 64;
	public static final int ASSIGN = 8;
	public static final int MARK = 50;
	public static final int UPPER = 88;
	public static final int ROTATE_LEFT = 72;
	public static final int ROTATE_RIGHT = 73;
	public static final int LEFT_PARENTH = 44;
	public static final int AND = 7;
	public static final int TYPE = 84;
	public static final int EQ = 28;
	public static final int OR = 61;
	public static final int WHITESPACE = 92;
	public static final int BIN_DIGIT = 10;
	public static final int GEQ = 33;
	public static final int FORMAT = 32;
	public static final int FLOAT = 31;
	public static final int ID = 37;
	public static final int CARD_CONST = 14;
	public static final int SPACE = 77;
	public static final int LEQ = 46;
	public static final int DIV = 19;
	public static final int IF = 38;
	public static final int LETTER = 48;
	public static final int LEFT_BROCKET = 42;
	public static final int AMPER = 6;
	public static final int THEN = 81;
	public static final int RIGHT_BROCKET = 68;
	public static final int LET = 47;
	public static final int DOUBLE_COLON = 21;
	public static final int ELSE = 24;
	public static final int RIGHT_SHIFT = 71;
	public static final int SINGLE_COMMENT = 76;
	public static final int NOT = 59;
	public static final int TILDE = 82;
	public static final int UNDEFINED = 86;
	public static final int UNPREDICTED = 87;
	public static final int HEX_DIG_LST = 36;
	public static final int LOWER = 49;
	public static final int FIX = 30;
	public static final int STRING_CONST = 78;
	public static final int INT = 40;
	public static final int SHARP = 75;
	public static final int LEFT_SHIFT = 45;
	public static final int EOF = -1;
	public static final int VERT_BAR = 91;
	public static final int ELSEIF = 25;
	public static final int LEFT_BRACE = 41;
	public static final int TRACE = 83;
	public static final int RIGHT_BRACE = 67;
	public static final int MUL = 54;
	public static final int MODE = 53;
	public static final int SYNTAX = 80;
	public static final int NONCONTROL = 58;
	public static final int DIGIT = 18;
	public static final int SYMBOL = 79;
	public static final int MULTI_COMMENT = 55;
	public static final int LEFT_HOOK = 43;
	public static final int COLON = 16;
	public static final int HEX_DIGIT = 35;
	public static final int OP = 60;
	public static final int DOUBLE_STAR = 23;
	public static final int DOUBLE_DOT = 22;
	public static final int MINUS = 52;
	public static final int REG = 65;
	private TokenSourceIncluder includer;
	public SimnMLLexer_CommonLexer gCommonLexer;


	    /**
	     * Constructs a new lexer which automatically processes file include directives.
	     * 
	     * @param input A character stream.
	     * @param includer A component that handles include directives.  
	     */
	    public SimnMLLexer(CharStream input, TokenSourceIncluder includer) {
	        this(input);
	        this.includer = includer;        
	    }    

	public Lexer[] getDelegates() {
		return new Lexer [] {
			gCommonLexer			};
	}

	public SimnMLLexer() {} 
	public SimnMLLexer(CharStream input) {
		this(input, new RecognizerSharedState());
	}
	public SimnMLLexer(CharStream input, RecognizerSharedState state) {
		super(input,state);
		gCommonLexer = new SimnMLLexer_CommonLexer(input, state, this);
	}
	public String getGrammarFileName() { return "C:\\work\\factory\\microtesk\\microtesk\\src\\main\\java\\core\\ru\\ispras\\microtesk\\translator\\nml\\grammar\\SimnMLLexer.g"; }

	// $ANTLR start "PP_INCLUDE"
	public final void mPP_INCLUDE() throws RecognitionException {
		try {
			int _type = PP_INCLUDE;
			int _channel = DEFAULT_TOKEN_CHANNEL;

			{
			match("include"); 

			gCommonLexer.mWHITESPACE(); 

			match('\"'); 

			    int    pp_filename_start     = getCharIndex();
			    int    pp_filename_start_line = getLine();
			    int    pp_filename_start_char = getCharPositionInLine();

			mPP_FILENAME(); 

			    Token   pp_filename   = new CommonToken(input, Token.INVALID_TOKEN_TYPE, Token.DEFAULT_CHANNEL, pp_filename_start, getCharIndex() - 1);
			    pp_filename.setLine(pp_filename_start_line);
			    pp_filename.setCharPositionInLine(pp_filename_start_char);

			match('\"'); 

			// optional trailing whitespace (tab or space)
			int alt2=2;
			int LA2_0 = input.LA(1);
			if ( (LA2_0 == '\t' || LA2_0 == ' ') ) {
				alt2=1;
			}
			switch (alt2) {
				case 1 :
					{
					gCommonLexer.mWHITESPACE(); 

					}
					break;

			}


			gCommonLexer.mNEWLINE(); 

			        includer.includeTokensFrom(pp_filename.getText());
			        skip();

			}

			state.type = _type;
			state.channel = _channel;
		}
		finally {
			// do for sure before leaving
		}
	}
	// $ANTLR end "PP_INCLUDE"



	// $ANTLR start "PP_FILENAME"
	public final void mPP_FILENAME() throws RecognitionException {
		try {
			// any characters except '\n' and '"'
			loop3:
			while (true) {
				int alt3=2;
				int LA3_0 = input.LA(1);
				if ( ((LA3_0 >= '\u0000' && LA3_0 <= '\t')||(LA3_0 >= '\u000B' && LA3_0 <= '!')||(LA3_0 >= '#' && LA3_0 <= '\uFFFF')) ) {
					alt3=1;
				}

				switch (alt3) {
				case 1 :
					{
					if ( (input.LA(1) >= '\u0000' && input.LA(1) <= '\t')||(input.LA(1) >= '\u000B' && input.LA(1) <= '!')||(input.LA(1) >= '#' && input.LA(1) <= '\uFFFF') ) {
						input.consume();
					}
					else {
						MismatchedSetException mse = new MismatchedSetException(null,input);
						recover(mse);
						throw mse;
					}
					}
					break;

				default :
					break loop3;
				}
			}

			}

			finally {
			// do for sure before leaving
		}
	}
	// $ANTLR end "PP_FILENAME"



	// $ANTLR start "LET"
	public final void mLET() throws RecognitionException {
		try {
			int _type = LET;
			int _channel = DEFAULT_TOKEN_CHANNEL;
			{
			match("let"); 


			}

			state.type = _type;
			state.channel = _channel;
		}
		finally {
			// do for sure before leaving
		}
	}
	// $ANTLR end "LET"



	// $ANTLR start "TYPE"
	public final void mTYPE() throws RecognitionException {
		try {
			int _type = TYPE;
			int _channel = DEFAULT_TOKEN_CHANNEL;
			{
			match("type"); 


			}

			state.type = _type;
			state.channel = _channel;
		}
		finally {
			// do for sure before leaving
		}
	}
	// $ANTLR end "TYPE"



	// $ANTLR start "MEM"
	public final void mMEM() throws RecognitionException {
		try {
			int _type = MEM;
			int _channel = DEFAULT_TOKEN_CHANNEL;
			{
			match("mem"); 


			}

			state.type = _type;
			state.channel = _channel;
		}
		finally {
			// do for sure before leaving
		}
	}
	// $ANTLR end "MEM"



	// $ANTLR start "REG"
	public final void mREG() throws RecognitionException {
		try {
			int _type = REG;
			int _channel = DEFAULT_TOKEN_CHANNEL;
			{
			match("reg"); 


			}

			state.type = _type;
			state.channel = _channel;
		}
		finally {
			// do for sure before leaving
		}
	}
	// $ANTLR end "REG"



	// $ANTLR start "VAR"
	public final void mVAR() throws RecognitionException {
		try {
			int _type = VAR;
			int _channel = DEFAULT_TOKEN_CHANNEL;
			{
			match("var"); 


			}

			state.type = _type;
			state.channel = _channel;
		}
		finally {
			// do for sure before leaving
		}
	}
	// $ANTLR end "VAR"



	// $ANTLR start "ALIAS"
	public final void mALIAS() throws RecognitionException {
		try {
			int _type = ALIAS;
			int _channel = DEFAULT_TOKEN_CHANNEL;
			{
			match("alias"); 


			}

			state.type = _type;
			state.channel = _channel;
		}
		finally {
			// do for sure before leaving
		}
	}
	// $ANTLR end "ALIAS"



	// $ANTLR start "MODE"
	public final void mMODE() throws RecognitionException {
		try {
			int _type = MODE;
			int _channel = DEFAULT_TOKEN_CHANNEL;
			{
			match("mode"); 


			}

			state.type = _type;
			state.channel = _channel;
		}
		finally {
			// do for sure before leaving
		}
	}
	// $ANTLR end "MODE"



	// $ANTLR start "OP"
	public final void mOP() throws RecognitionException {
		try {
			int _type = OP;
			int _channel = DEFAULT_TOKEN_CHANNEL;
			{
			match("op"); 


			}

			state.type = _type;
			state.channel = _channel;
		}
		finally {
			// do for sure before leaving
		}
	}
	// $ANTLR end "OP"



	// $ANTLR start "SYNTAX"
	public final void mSYNTAX() throws RecognitionException {
		try {
			int _type = SYNTAX;
			int _channel = DEFAULT_TOKEN_CHANNEL;
			{
			match("syntax"); 


			}

			state.type = _type;
			state.channel = _channel;
		}
		finally {
			// do for sure before leaving
		}
	}
	// $ANTLR end "SYNTAX"



	// $ANTLR start "IMAGE"
	public final void mIMAGE() throws RecognitionException {
		try {
			int _type = IMAGE;
			int _channel = DEFAULT_TOKEN_CHANNEL;
			{
			match("image"); 


			}

			state.type = _type;
			state.channel = _channel;
		}
		finally {
			// do for sure before leaving
		}
	}
	// $ANTLR end "IMAGE"



	// $ANTLR start "ACTION"
	public final void mACTION() throws RecognitionException {
		try {
			int _type = ACTION;
			int _channel = DEFAULT_TOKEN_CHANNEL;
			{
			match("action"); 


			}

			state.type = _type;
			state.channel = _channel;
		}
		finally {
			// do for sure before leaving
		}
	}
	// $ANTLR end "ACTION"



	// $ANTLR start "BOOL"
	public final void mBOOL() throws RecognitionException {
		try {
			int _type = BOOL;
			int _channel = DEFAULT_TOKEN_CHANNEL;
			{
			match("bool"); 


			}

			state.type = _type;
			state.channel = _channel;
		}
		finally {
			// do for sure before leaving
		}
	}
	// $ANTLR end "BOOL"



	// $ANTLR start "CARD"
	public final void mCARD() throws RecognitionException {
		try {
			int _type = CARD;
			int _channel = DEFAULT_TOKEN_CHANNEL;
			{
			match("card"); 


			}

			state.type = _type;
			state.channel = _channel;
		}
		finally {
			// do for sure before leaving
		}
	}
	// $ANTLR end "CARD"



	// $ANTLR start "FIX"
	public final void mFIX() throws RecognitionException {
		try {
			int _type = FIX;
			int _channel = DEFAULT_TOKEN_CHANNEL;
			{
			match("fix"); 


			}

			state.type = _type;
			state.channel = _channel;
		}
		finally {
			// do for sure before leaving
		}
	}
	// $ANTLR end "FIX"



	// $ANTLR start "FLOAT"
	public final void mFLOAT() throws RecognitionException {
		try {
			int _type = FLOAT;
			int _channel = DEFAULT_TOKEN_CHANNEL;
			{
			match("float"); 


			}

			state.type = _type;
			state.channel = _channel;
		}
		finally {
			// do for sure before leaving
		}
	}
	// $ANTLR end "FLOAT"



	// $ANTLR start "INT"
	public final void mINT() throws RecognitionException {
		try {
			int _type = INT;
			int _channel = DEFAULT_TOKEN_CHANNEL;
			{
			match("int"); 


			}

			state.type = _type;
			state.channel = _channel;
		}
		finally {
			// do for sure before leaving
		}
	}
	// $ANTLR end "INT"



	// $ANTLR start "ENUM"
	public final void mENUM() throws RecognitionException {
		try {
			int _type = ENUM;
			int _channel = DEFAULT_TOKEN_CHANNEL;
			{
			match("enum"); 


			}

			state.type = _type;
			state.channel = _channel;
		}
		finally {
			// do for sure before leaving
		}
	}
	// $ANTLR end "ENUM"



	// $ANTLR start "COERCE"
	public final void mCOERCE() throws RecognitionException {
		try {
			int _type = COERCE;
			int _channel = DEFAULT_TOKEN_CHANNEL;
			{
			match("coerce"); 


			}

			state.type = _type;
			state.channel = _channel;
		}
		finally {
			// do for sure before leaving
		}
	}
	// $ANTLR end "COERCE"



	// $ANTLR start "FORMAT"
	public final void mFORMAT() throws RecognitionException {
		try {
			int _type = FORMAT;
			int _channel = DEFAULT_TOKEN_CHANNEL;
			{
			match("format"); 


			}

			state.type = _type;
			state.channel = _channel;
		}
		finally {
			// do for sure before leaving
		}
	}
	// $ANTLR end "FORMAT"



	// $ANTLR start "EXCEPTION"
	public final void mEXCEPTION() throws RecognitionException {
		try {
			int _type = EXCEPTION;
			int _channel = DEFAULT_TOKEN_CHANNEL;
			{
			match("exception"); 


			}

			state.type = _type;
			state.channel = _channel;
		}
		finally {
			// do for sure before leaving
		}
	}
	// $ANTLR end "EXCEPTION"



	// $ANTLR start "TRACE"
	public final void mTRACE() throws RecognitionException {
		try {
			int _type = TRACE;
			int _channel = DEFAULT_TOKEN_CHANNEL;
			{
			match("trace"); 


			}

			state.type = _type;
			state.channel = _channel;
		}
		finally {
			// do for sure before leaving
		}
	}
	// $ANTLR end "TRACE"



	// $ANTLR start "IF"
	public final void mIF() throws RecognitionException {
		try {
			int _type = IF;
			int _channel = DEFAULT_TOKEN_CHANNEL;
			{
			match("if"); 


			}

			state.type = _type;
			state.channel = _channel;
		}
		finally {
			// do for sure before leaving
		}
	}
	// $ANTLR end "IF"



	// $ANTLR start "THEN"
	public final void mTHEN() throws RecognitionException {
		try {
			int _type = THEN;
			int _channel = DEFAULT_TOKEN_CHANNEL;
			{
			match("then"); 


			}

			state.type = _type;
			state.channel = _channel;
		}
		finally {
			// do for sure before leaving
		}
	}
	// $ANTLR end "THEN"



	// $ANTLR start "ELSE"
	public final void mELSE() throws RecognitionException {
		try {
			int _type = ELSE;
			int _channel = DEFAULT_TOKEN_CHANNEL;
			{
			match("else"); 


			}

			state.type = _type;
			state.channel = _channel;
		}
		finally {
			// do for sure before leaving
		}
	}
	// $ANTLR end "ELSE"



	// $ANTLR start "ELSEIF"
	public final void mELSEIF() throws RecognitionException {
		try {
			int _type = ELSEIF;
			int _channel = DEFAULT_TOKEN_CHANNEL;
			{
			match("elif"); 


			}

			state.type = _type;
			state.channel = _channel;
		}
		finally {
			// do for sure before leaving
		}
	}
	// $ANTLR end "ELSEIF"



	// $ANTLR start "ENDIF"
	public final void mENDIF() throws RecognitionException {
		try {
			int _type = ENDIF;
			int _channel = DEFAULT_TOKEN_CHANNEL;
			{
			match("endif"); 


			}

			state.type = _type;
			state.channel = _channel;
		}
		finally {
			// do for sure before leaving
		}
	}
	// $ANTLR end "ENDIF"



	// $ANTLR start "Tokens"
	public void mTokens() throws RecognitionException {
		int alt4=28;
		alt4 = dfa3.predict(input);
		switch (alt4) {
			case 1 :
				{
				mPP_INCLUDE(); 


				}
				break;
			case 2 :
				{
				mLET(); 


				}
				break;
			case 3 :
				{
				mTYPE(); 


				}
				break;
			case 4 :
				{
				mMEM(); 


				}
				break;
			case 5 :
				{
				mREG(); 


				}
				break;
			case 6 :
				{
				mVAR(); 


				}
				break;
			case 7 :
				{
				mALIAS(); 


				}
				break;
			case 8 :
				{
				mMODE(); 


				}
				break;
			case 9 :
				{
				mOP(); 


				}
				break;
			case 10 :
				{
				mSYNTAX(); 


				}
				break;
			case 11 :
				{
				mIMAGE(); 


				}
				break;
			case 12 :
				{
				mACTION(); 


				}
				break;
			case 13 :
				{
				mBOOL(); 


				}
				break;
			case 14 :
				{
				mCARD(); 


				}
				break;
			case 15 :
				{
				mFIX(); 


				}
				break;
			case 16 :
				{
				mFLOAT(); 


				}
				break;
			case 17 :
				{
				mINT(); 


				}
				break;
			case 18 :
				{
				mENUM(); 


				}
				break;
			case 19 :
				{
				mCOERCE(); 


				}
				break;
			case 20 :
				{
				mFORMAT(); 


				}
				break;
			case 21 :
				{
				mEXCEPTION(); 


				}
				break;
			case 22 :
				{
				mTRACE(); 


				}
				break;
			case 23 :
				{
				mIF(); 


				}
				break;
			case 24 :
				{
				mTHEN(); 


				}
				break;
			case 25 :
				{
				mELSE(); 


				}
				break;
			case 26 :
				{
				mELSEIF(); 


				}
				break;
			case 27 :
				{
				mENDIF(); 


				}
				break;
			case 28 :
				// everything else is handled by the delegate lexer
				{
				gCommonLexer.mTokens(); 


				}
				break;

		}
	}
	// $ANTLR end "Tokens"

	protected DFA3 dfa3 = new DFA3(this);
	static final String DFA3_eotS =
		"\u0001\uffff\r\u000e\u0001\uffff\u0002\u000e\u0001*\n\u000e\u00015\u000b\u000e\u0001C\u0001\u000e\u0001\uffff\u0001E\u0003\u000e\u0001I\u0001\u000e\u0001K\u0001L\u0002\u000e\u0001\uffff\u0004\u000e\u0001S\b\u000e\u0001\uffff\u0001\u000e\u0001\uffff\u0001]\u0001\u000e\u0001_\u0001\uffff\u0001`\u0002\uffff\u0003\u000e\u0001d\u0001e\u0001\u000e\u0001\uffff\u0002\u000e\u0001i\u0002\u000e\u0001l\u0001m\u0001\u000e\u0001o\u0001\uffff\u0001p\u0002\uffff\u0001q\u0002\u000e\u0002\uffff\u0001\u000e\u0001u\u0001\u000e\u0001\uffff\u0001w\u0001\u000e\u0002\uffff\u0001\u000e\u0003\uffff\u0001z\u0001{\u0001|\u0001\uffff\u0001}\u0001\uffff\u0002\u000e\u0004\uffff\u0001\u000e\u0001\uffff\u0001\u000e\u0001\u0082\u0001\uffff";
	static final String DFA3_eofS =
		"\u0083\uffff";
	static final String DFA3_minS =
		"\u0001\t\u0001f\u0001e\u0001h\u0002e\u0001a\u0001c\u0001p\u0001y\u0001o\u0001a\u0001i\u0001l\u0001\uffff\u0001c\u0001a\u00010\u0001t\u0001p\u0001a\u0001e\u0001m\u0001d\u0001g\u0001r\u0001i\u0001t\u00010\u0001n\u0001o\u0001r\u0001e\u0001x\u0001o\u0001r\u0001d\u0001c\u0001i\u0001l\u00010\u0001g\u0001\uffff\u00010\u0001e\u0001c\u0001n\u00010\u0001e\u00020\u0001a\u0001i\u0001\uffff\u0001t\u0001l\u0001d\u0001r\u00010\u0001a\u0002m\u0001i\u0002e\u0001f\u0001u\u0001\uffff\u0001e\u0001\uffff\u00010\u0001e\u00010\u0001\uffff\u00010\u0002\uffff\u0001s\u0001o\u0001a\u00020\u0001c\u0001\uffff\u0001t\u0001a\u00010\u0001f\u0001p\u00020\u0001d\u00010\u0001\uffff\u00010\u0002\uffff\u00010\u0001n\u0001x\u0002\uffff\u0001e\u00010\u0001t\u0001\uffff\u00010\u0001t\u0002\uffff\u0001e\u0003\uffff\u00030\u0001\uffff\u00010\u0001\uffff\u0001i\u0001\t\u0004\uffff\u0001o\u0001\uffff\u0001n\u00010\u0001\uffff";
	static final String DFA3_maxS =
		"\u0001~\u0001n\u0001e\u0001y\u0001o\u0001e\u0001a\u0001l\u0001p\u0001y\u0003o\u0001x\u0001\uffff\u0001t\u0001a\u0001z\u0001t\u0001p\u0001a\u0001e\u0001m\u0001d\u0001g\u0001r\u0001i\u0001t\u0001z\u0001n\u0001o\u0001r\u0001e\u0001x\u0001o\u0001r\u0001u\u0001c\u0001s\u0001l\u0001z\u0001g\u0001\uffff\u0001z\u0001e\u0001c\u0001n\u0001z\u0001e\u0002z\u0001a\u0001i\u0001\uffff\u0001t\u0001l\u0001d\u0001r\u0001z\u0001a\u0002m\u0001i\u0002e\u0001f\u0001u\u0001\uffff\u0001e\u0001\uffff\u0001z\u0001e\u0001z\u0001\uffff\u0001z\u0002\uffff\u0001s\u0001o\u0001a\u0002z\u0001c\u0001\uffff\u0001t\u0001a\u0001z\u0001f\u0001p\u0002z\u0001d\u0001z\u0001\uffff\u0001z\u0002\uffff\u0001z\u0001n\u0001x\u0002\uffff\u0001e\u0001z\u0001t\u0001\uffff\u0001z\u0001t\u0002\uffff\u0001e\u0003\uffff\u0003z\u0001\uffff\u0001z\u0001\uffff\u0001i\u0001 \u0004\uffff\u0001o\u0001\uffff\u0001n\u0001z\u0001\uffff";
	static final String DFA3_acceptS =
		"\u000e\uffff\u0001\u001c\u001b\uffff\u0001\u0017\n\uffff\u0001\t\r\uffff\u0001\u0011\u0001\uffff\u0001\u0002\u0003\uffff\u0001\u0004\u0001\uffff\u0001\u0005\u0001\u0006\u0006\uffff\u0001\u000f\t\uffff\u0001\u0003\u0001\uffff\u0001\u0018\u0001\b\u0003\uffff\u0001\r\u0001\u000e\u0003\uffff\u0001\u0012\u0002\uffff\u0001\u0019\u0001\u001a\u0001\uffff\u0001\u000b\u0001\u0016\u0001\u0007\u0003\uffff\u0001\u0010\u0001\uffff\u0001\u001b\u0002\uffff\u0001\f\u0001\n\u0001\u0013\u0001\u0014\u0001\uffff\u0001\u0001\u0002\uffff\u0001\u0015";
	static final String DFA3_specialS =
		"\u0083\uffff}>";
	static final String[] DFA3_transitionS = {
			"\u0002\u000e\u0002\uffff\u0001\u000e\u0012\uffff\u0004\u000e\u0001\uffff\u0002\u000e\u0001\uffff\u0017\u000e\u0002\uffff\u001b\u000e\u0001\uffff\u0002\u000e\u0002\uffff\u0001\u0007\u0001\n\u0001\u000b\u0001\u000e\u0001\r\u0001\f\u0002\u000e\u0001\u0001\u0002\u000e\u0001\u0002\u0001\u0004\u0001\u000e\u0001\b\u0002\u000e\u0001\u0005\u0001\t\u0001\u0003\u0001\u000e\u0001\u0006\b\u000e",
			"\u0001\u0011\u0006\uffff\u0001\u0010\u0001\u000f",
			"\u0001\u0012",
			"\u0001\u0015\t\uffff\u0001\u0014\u0006\uffff\u0001\u0013",
			"\u0001\u0016\t\uffff\u0001\u0017",
			"\u0001\u0018",
			"\u0001\u0019",
			"\u0001\u001b\b\uffff\u0001\u001a",
			"\u0001\u001c",
			"\u0001\u001d",
			"\u0001\u001e",
			"\u0001\u001f\r\uffff\u0001 ",
			"\u0001!\u0002\uffff\u0001\"\u0002\uffff\u0001#",
			"\u0001&\u0001\uffff\u0001$\t\uffff\u0001%",
			"",
			"\u0001'\u0010\uffff\u0001(",
			"\u0001)",
			"\n\u000e\u0007\uffff\u001a\u000e\u0004\uffff\u0001\u000e\u0001\uffff\u001a\u000e",
			"\u0001+",
			"\u0001,",
			"\u0001-",
			"\u0001.",
			"\u0001/",
			"\u00010",
			"\u00011",
			"\u00012",
			"\u00013",
			"\u00014",
			"\n\u000e\u0007\uffff\u001a\u000e\u0004\uffff\u0001\u000e\u0001\uffff\u001a\u000e",
			"\u00016",
			"\u00017",
			"\u00018",
			"\u00019",
			"\u0001:",
			"\u0001;",
			"\u0001<",
			"\u0001>\u0010\uffff\u0001=",
			"\u0001?",
			"\u0001A\t\uffff\u0001@",
			"\u0001B",
			"\n\u000e\u0007\uffff\u001a\u000e\u0004\uffff\u0001\u000e\u0001\uffff\u001a\u000e",
			"\u0001D",
			"",
			"\n\u000e\u0007\uffff\u001a\u000e\u0004\uffff\u0001\u000e\u0001\uffff\u001a\u000e",
			"\u0001F",
			"\u0001G",
			"\u0001H",
			"\n\u000e\u0007\uffff\u001a\u000e\u0004\uffff\u0001\u000e\u0001\uffff\u001a\u000e",
			"\u0001J",
			"\n\u000e\u0007\uffff\u001a\u000e\u0004\uffff\u0001\u000e\u0001\uffff\u001a\u000e",
			"\n\u000e\u0007\uffff\u001a\u000e\u0004\uffff\u0001\u000e\u0001\uffff\u001a\u000e",
			"\u0001M",
			"\u0001N",
			"",
			"\u0001O",
			"\u0001P",
			"\u0001Q",
			"\u0001R",
			"\n\u000e\u0007\uffff\u001a\u000e\u0004\uffff\u0001\u000e\u0001\uffff\u001a\u000e",
			"\u0001T",
			"\u0001U",
			"\u0001V",
			"\u0001W",
			"\u0001X",
			"\u0001Y",
			"\u0001Z",
			"\u0001[",
			"",
			"\u0001\\",
			"",
			"\n\u000e\u0007\uffff\u001a\u000e\u0004\uffff\u0001\u000e\u0001\uffff\u001a\u000e",
			"\u0001^",
			"\n\u000e\u0007\uffff\u001a\u000e\u0004\uffff\u0001\u000e\u0001\uffff\u001a\u000e",
			"",
			"\n\u000e\u0007\uffff\u001a\u000e\u0004\uffff\u0001\u000e\u0001\uffff\u001a\u000e",
			"",
			"",
			"\u0001a",
			"\u0001b",
			"\u0001c",
			"\n\u000e\u0007\uffff\u001a\u000e\u0004\uffff\u0001\u000e\u0001\uffff\u001a\u000e",
			"\n\u000e\u0007\uffff\u001a\u000e\u0004\uffff\u0001\u000e\u0001\uffff\u001a\u000e",
			"\u0001f",
			"",
			"\u0001g",
			"\u0001h",
			"\n\u000e\u0007\uffff\u001a\u000e\u0004\uffff\u0001\u000e\u0001\uffff\u001a\u000e",
			"\u0001j",
			"\u0001k",
			"\n\u000e\u0007\uffff\u001a\u000e\u0004\uffff\u0001\u000e\u0001\uffff\u001a\u000e",
			"\n\u000e\u0007\uffff\u001a\u000e\u0004\uffff\u0001\u000e\u0001\uffff\u001a\u000e",
			"\u0001n",
			"\n\u000e\u0007\uffff\u001a\u000e\u0004\uffff\u0001\u000e\u0001\uffff\u001a\u000e",
			"",
			"\n\u000e\u0007\uffff\u001a\u000e\u0004\uffff\u0001\u000e\u0001\uffff\u001a\u000e",
			"",
			"",
			"\n\u000e\u0007\uffff\u001a\u000e\u0004\uffff\u0001\u000e\u0001\uffff\u001a\u000e",
			"\u0001r",
			"\u0001s",
			"",
			"",
			"\u0001t",
			"\n\u000e\u0007\uffff\u001a\u000e\u0004\uffff\u0001\u000e\u0001\uffff\u001a\u000e",
			"\u0001v",
			"",
			"\n\u000e\u0007\uffff\u001a\u000e\u0004\uffff\u0001\u000e\u0001\uffff\u001a\u000e",
			"\u0001x",
			"",
			"",
			"\u0001y",
			"",
			"",
			"",
			"\n\u000e\u0007\uffff\u001a\u000e\u0004\uffff\u0001\u000e\u0001\uffff\u001a\u000e",
			"\n\u000e\u0007\uffff\u001a\u000e\u0004\uffff\u0001\u000e\u0001\uffff\u001a\u000e",
			"\n\u000e\u0007\uffff\u001a\u000e\u0004\uffff\u0001\u000e\u0001\uffff\u001a\u000e",
			"",
			"\n\u000e\u0007\uffff\u001a\u000e\u0004\uffff\u0001\u000e\u0001\uffff\u001a\u000e",
			"",
			"\u0001~",
			"\u0001\u007f\u0016\uffff\u0001\u007f",
			"",
			"",
			"",
			"",
			"\u0001\u0080",
			"",
			"\u0001\u0081",
			"\n\u000e\u0007\uffff\u001a\u000e\u0004\uffff\u0001\u000e\u0001\uffff\u001a\u000e",
			""
	};

	static final short[] DFA3_eot = DFA.unpackEncodedString(DFA3_eotS);
	static final short[] DFA3_eof = DFA.unpackEncodedString(DFA3_eofS);
	static final char[] DFA3_min = DFA.unpackEncodedStringToUnsignedChars(DFA3_minS);
	static final char[] DFA3_max = DFA.unpackEncodedStringToUnsignedChars(DFA3_maxS);
	static final short[] DFA3_accept = DFA.unpackEncodedString(DFA3_acceptS);
	static final short[] DFA3_special = DFA.unpackEncodedString(DFA3_specialS);
	static final short[][] DFA3_transition;

	static {
		int numStates = DFA3_transitionS.length;
		DFA3_transition = new short[numStates][];
		for (int i=0; i<numStates; i++) {
			DFA3_transition[i] = DFA.unpackEncodedString(DFA3_transitionS[i]);
		}
	}

	class DFA3 extends DFA {

		public DFA3(BaseRecognizer recognizer) {
			this.recognizer = recognizer;
			this.decisionNumber = 3;
			this.eot = DFA3_eot;
			this.eof = DFA3_eof;
			this.min = DFA3_min;
			this.max = DFA3_max;
			this.accept = DFA3_accept;
			this.special = DFA3_special;
			this.transition = DFA3_transition;
		}
		public String getDescription() {
			return "1:1: Tokens : ( PP_INCLUDE | LET | TYPE | MEM | REG | VAR | ALIAS | MODE | OP | SYNTAX | IMAGE | ACTION | BOOL | CARD | FIX | FLOAT | INT | ENUM | COERCE | FORMAT | EXCEPTION | TRACE | IF | THEN | ELSE | ELSEIF | ENDIF | CommonLexer. Tokens );";
		}
	}

}
