package ru.galrivex.microtesk.translator.mmu.grammar;

import org.antlr.runtime.BaseRecognizer;
import org.antlr.runtime.CharStream;
import org.antlr.runtime.CommonToken;
import org.antlr.runtime.DFA;
import org.antlr.runtime.EarlyExitException;
import org.antlr.runtime.Lexer;
import org.antlr.runtime.MismatchedSetException;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.RecognizerSharedState;
import org.antlr.runtime.Token;

public class MmuLexer_CommonLexer extends Lexer {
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
	public MmuLexer gMmuLexer;
	public MmuLexer gParent;

	public Lexer[] getDelegates() {return new Lexer[] {};}

	public MmuLexer_CommonLexer() {} 
	public MmuLexer_CommonLexer(CharStream input, MmuLexer gMmuLexer) {
		this(input, new RecognizerSharedState(), gMmuLexer);
	}
	public MmuLexer_CommonLexer(CharStream input, RecognizerSharedState state, MmuLexer gMmuLexer) {
		super(input,state);
		this.gMmuLexer = gMmuLexer;
		gParent = gMmuLexer;
	}
	@Override public String getGrammarFileName() { return "CommonLexer.g"; }

	public final void mWHITESPACE() throws RecognitionException {
		int type = MmuLexer_CommonLexer.WHITESPACE;
		int channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;

		{
		int cnt1=0;
		loop1:
		while (true) {
			int alt1=2;
			int LA1_0 = input.LA(1);
			if (LA1_0=='\t'||LA1_0==' ') {
				alt1=1;
			}

			switch (alt1) {
			case 1 :
				{
				if ( input.LA(1)=='\t'||input.LA(1)==' ' ) {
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
				if ( cnt1 >= 1 ) break loop1;
				EarlyExitException eee = new EarlyExitException(1, input);
				throw eee;
			}
			cnt1++;
		}

		}

		 skip(); 
		state.type = type;
		state.channel = channel;
	}
	public final void mNEWLINE() throws RecognitionException {
		int type = MmuLexer_CommonLexer.NEWLINE;
		int channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;

		{
		int cnt3=0;
		loop3:
		while (true) {
			int alt3=2;
			int LA3_0 = input.LA(1);
			if (LA3_0=='\n'||LA3_0=='\r') {
				alt3=1;
			}

			switch (alt3) {
			case 1 :
				{
				int alt2=2;
				int LA2_0 = input.LA(1);
				if (LA2_0=='\r') {
					alt2=1;
				}
				switch (alt2) {
					case 1 :
						{
						match('\r'); 
						}
						break;

				}

				match('\n'); 
				}
				break;

			default :
				if ( cnt3 >= 1 ) break loop3;
				EarlyExitException eee = new EarlyExitException(3, input);
				throw eee;
			}
			cnt3++;
		}

		}

		 skip(); 
		state.type = type;
		state.channel = channel;
	}
	public final void mSINGLE_COMMENT() throws RecognitionException {
		int type = MmuLexer_CommonLexer.SINGLE_COMMENT;
		int channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;

		match("//"); 

		loop4:
		while (true) {
			int alt4=2;
			int LA4_0 = input.LA(1);
			if ((LA4_0 >= '\u0000' && LA4_0 <= '\t')||(LA4_0 >= '\u000B' && LA4_0 <= '\f')||(LA4_0 >= '\u000E' && LA4_0 <= '\uFFFF')) {
				alt4=1;
			}
			else if ((LA4_0=='\r')) {
				alt4=2;
			}
			else if ((LA4_0=='\n')) {
				alt4=2;
			}

			switch (alt4) {
			case 1 :
				{
				matchAny(); 
				}
				break;

			default :
				break loop4;
			}
		}

		mNEWLINE(); 

		 skip(); 
		state.type = type;
		state.channel = channel;
	}
	public final void mMULTI_COMMENT() throws RecognitionException {
		int type = MmuLexer_CommonLexer.MULTI_COMMENT;
		int channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;

		match("/*"); 

		loop5:
		while (true) {
			int alt5=2;
			int LA5_0 = input.LA(1);
			if ((LA5_0=='*')) {
				int LA5_1 = input.LA(2);
				if ((LA5_1=='/')) {
					alt5=2;
				}
				else if (((LA5_1 >= '\u0000' && LA5_1 <= '.')||(LA5_1 >= '0' && LA5_1 <= '\uFFFF'))) {
					alt5=1;
				}
			}
			else if (((LA5_0 >= '\u0000' && LA5_0 <= ')')||(LA5_0 >= '+' && LA5_0 <= '\uFFFF'))) {
				alt5=1;
			}

			switch (alt5) {
			case 1 :
				{
				matchAny(); 
				}
				break;

			default :
				break loop5;
			}
		}

		match("*/"); 

		int alt6=2;
		int LA6_0 = input.LA(1);
		if (LA6_0=='\n'||LA6_0=='\r') {
			alt6=1;
		}
		switch (alt6) {
			case 1 :
				{
				mNEWLINE(); 
				}
				break;

		}

		 skip(); 
		state.type = type;
		state.channel = channel;
	}
	public final void mLEFT_PARENTH() throws RecognitionException {
		int type = MmuLexer_CommonLexer.LEFT_PARENTH;
		int channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;

		match('('); 
		state.type = type;
		state.channel = channel;
	}
	public final void mRIGHT_PARENTH() throws RecognitionException {
		int type = MmuLexer_CommonLexer.RIGHT_PARENTH;
		int channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;

		match(')'); 
		state.type = type;
		state.channel = channel;
	}
	public final void mLEFT_BRACE() throws RecognitionException {
		int type = MmuLexer_CommonLexer.LEFT_BRACE;
		int channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;

		match('{'); 
		state.type = type;
		state.channel = channel;
	}
	public final void mRIGHT_BRACE() throws RecognitionException {
		int type = MmuLexer_CommonLexer.RIGHT_BRACE;
		int channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;

		match('}'); 
		state.type = type;
		state.channel = channel;
	}
	public final void mLEFT_HOOK() throws RecognitionException {
		int type = MmuLexer_CommonLexer.LEFT_HOOK;
		int channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;

		match('['); 
		state.type = type;
		state.channel = channel;
	}
	public final void mRIGHT_HOOK() throws RecognitionException {
		int type = MmuLexer_CommonLexer.RIGHT_HOOK;
		int channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;

		match(']'); 
		state.type = type;
		state.channel = channel;
	}
	public final void mCOLON() throws RecognitionException {
		int type = MmuLexer_CommonLexer.COLON;
		int channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;

		match(':'); 
		state.type = type;
		state.channel = channel;
	}
	public final void mSEMI() throws RecognitionException {
		int type = MmuLexer_CommonLexer.SEMI;
		int channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;

		match(';'); 
		state.type = type;
		state.channel = channel;
	}
	public final void mCOMMA() throws RecognitionException {
		int type = MmuLexer_CommonLexer.COMMA;
		int channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;

		match(','); 
		state.type = type;
		state.channel = channel;
	}
	public final void mDOT() throws RecognitionException {
		int type = MmuLexer_CommonLexer.DOT;
		int channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;

		match('.'); 
		state.type = type;
		state.channel = channel;
	}
	public final void mSHARP() throws RecognitionException {
		int type = MmuLexer_CommonLexer.SHARP;
		int channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;

		match('#'); 
		state.type = type;
		state.channel = channel;
	}
	public final void mASSIGN() throws RecognitionException {
		int type = MmuLexer_CommonLexer.ASSIGN;
		int channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;

		match('='); 
		state.type = type;
		state.channel = channel;
	}
	public final void mPLUS() throws RecognitionException {
		int type = MmuLexer_CommonLexer.PLUS;
		int channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;

		match('+'); 
		state.type = type;
		state.channel = channel;
	}
	public final void mMINUS() throws RecognitionException {
		int type = MmuLexer_CommonLexer.MINUS;
		int channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;

		match('-'); 
		state.type = type;
		state.channel = channel;
	}
	public final void mMUL() throws RecognitionException {
		int type = MmuLexer_CommonLexer.MUL;
		int channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;

		match('*'); 
		state.type = type;
		state.channel = channel;
	}
	public final void mDIV() throws RecognitionException {
		int type = MmuLexer_CommonLexer.DIV;
		int channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;

		match('/'); 
		state.type = type;
		state.channel = channel;
	}
	public final void mREM() throws RecognitionException {
		int type = MmuLexer_CommonLexer.REM;
		int channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;

		match('%'); 
		state.type = type;
		state.channel = channel;
	}
	public final void mDOUBLE_STAR() throws RecognitionException {
		int type = MmuLexer_CommonLexer.DOUBLE_STAR;
		int channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;

		match("**"); 

		state.type = type;
		state.channel = channel;
	}
	public final void mLEFT_SHIFT() throws RecognitionException {
		int type = MmuLexer_CommonLexer.LEFT_SHIFT;
		int channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;

		match("<<"); 

		state.type = type;
		state.channel = channel;
	}
	public final void mRIGHT_SHIFT() throws RecognitionException {
		int type = MmuLexer_CommonLexer.RIGHT_SHIFT;
		int channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;

		match(">>"); 

		state.type = type;
		state.channel = channel;
	}
	public final void mROTATE_LEFT() throws RecognitionException {
		int type = MmuLexer_CommonLexer.ROTATE_LEFT;
		int channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;

		match("<<<"); 

		state.type = type;
		state.channel = channel;
	}
	public final void mROTATE_RIGHT() throws RecognitionException {
		int type = MmuLexer_CommonLexer.ROTATE_RIGHT;
		int channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;

		match(">>>"); 

		state.type = type;
		state.channel = channel;
	}
	public final void mLEQ() throws RecognitionException {
		int type = MmuLexer_CommonLexer.LEQ;
		int channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;

		match("<="); 

		state.type = type;
		state.channel = channel;
	}
	public final void mGEQ() throws RecognitionException {
		int type = MmuLexer_CommonLexer.GEQ;
		int channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;

		match(">="); 

		state.type = type;
		state.channel = channel;
	}
	public final void mEQ() throws RecognitionException {
		int type = MmuLexer_CommonLexer.EQ;
		int channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;

		match("=="); 

		state.type = type;
		state.channel = channel;
	}
	public final void mNEQ() throws RecognitionException {
		int type = MmuLexer_CommonLexer.NEQ;
		int channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;

		match("!="); 

		state.type = type;
		state.channel = channel;
	}
	public final void mLEFT_BROCKET() throws RecognitionException {
		int type = MmuLexer_CommonLexer.LEFT_BROCKET;
		int channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;

		match('<'); 
		state.type = type;
		state.channel = channel;
	}
	public final void mRIGHT_BROCKET() throws RecognitionException {
		int type = MmuLexer_CommonLexer.RIGHT_BROCKET;
		int channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;

		match('>'); 
		state.type = type;
		state.channel = channel;
	}
	public final void mNOT() throws RecognitionException {
		int type = MmuLexer_CommonLexer.NOT;
		int channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;

		match('!'); 
		state.type = type;
		state.channel = channel;
	}
	public final void mAND() throws RecognitionException {
		int type = MmuLexer_CommonLexer.AND;
		int channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;

		match("&&"); 

		state.type = type;
		state.channel = channel;
	}
	public final void mOR() throws RecognitionException {
		int type = MmuLexer_CommonLexer.OR;
		int channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;

		match("||"); 

		state.type = type;
		state.channel = channel;
	}
	public final void mTILDE() throws RecognitionException {
		int type = MmuLexer_CommonLexer.TILDE;
		int channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;

		match('~'); 

		state.type = type;
		state.channel = channel;
	}
	public final void mAMPER() throws RecognitionException {
		int type = MmuLexer_CommonLexer.AMPER;
		int channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;

		match('&'); 

		state.type = type;
		state.channel = channel;
	}
	public final void mUP_ARROW() throws RecognitionException {
		int type = MmuLexer_CommonLexer.UP_ARROW;
		int channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;

		match('^'); 

		state.type = type;
		state.channel = channel;
	}
	public final void mVERT_BAR() throws RecognitionException {
		int type = MmuLexer_CommonLexer.VERT_BAR;
		int channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;

		match('|'); 

		state.type = type;
		state.channel = channel;
	}
	public final void mDOUBLE_DOT() throws RecognitionException {
		int type = MmuLexer_CommonLexer.DOUBLE_DOT;
		int channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;

		match(".."); 

		state.type = type;
		state.channel = channel;
	}
	public final void mDOUBLE_COLON() throws RecognitionException {
		int type = MmuLexer_CommonLexer.DOUBLE_COLON;
		int channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;

		match("::"); 

		state.type = type;
		state.channel = channel;
	}
	public final void mIF() throws RecognitionException {
		int type = MmuLexer_CommonLexer.IF;
		int channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;

		match("if"); 

		state.type = type;
		state.channel = channel;
	}
	public final void mTHEN() throws RecognitionException {
		int type = MmuLexer_CommonLexer.THEN;
		int channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;

		match("then"); 

		state.type = type;
		state.channel = channel;
	}
	public final void mELSE() throws RecognitionException {
		int type = MmuLexer_CommonLexer.ELSE;
		int channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;

		match("else"); 

		state.type = type;
		state.channel = channel;
	}
	public final void mELSEIF() throws RecognitionException {
		int type = MmuLexer_CommonLexer.ELSEIF;
		int channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;

		match("elif"); 

		state.type = type;
		state.channel = channel;
	}
	public final void mENDIF() throws RecognitionException {
		int type = MmuLexer_CommonLexer.ENDIF;
		int channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;

		match("endif"); 

		state.type = type;
		state.channel = channel;
	}
	public final void mCOERCE() throws RecognitionException {
		int type = MmuLexer_CommonLexer.COERCE;
		int channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;

		match("coerce"); 

		state.type = type;
		state.channel = channel;
	}
	public final void mFORMAT() throws RecognitionException {
		int type = MmuLexer_CommonLexer.FORMAT;
		int channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;

		match("format"); 

		state.type = type;
		state.channel = channel;
	}
	public final void mTRACE() throws RecognitionException {
		int type = MmuLexer_CommonLexer.TRACE;
		int channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;

		match("trace"); 

		state.type = type;
		state.channel = channel;
	}
	public final void mEXCEPTION() throws RecognitionException {
		int type = MmuLexer_CommonLexer.EXCEPTION;
		int channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;

		match("exception"); 

		state.type = type;
		state.channel = channel;
	}
	public final void mMARK() throws RecognitionException {
		int type = MmuLexer_CommonLexer.MARK;
		int channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;

		match("mark"); 

		state.type = type;
		state.channel = channel;
	}
	public final void mUNPREDICTED() throws RecognitionException {
		int type = MmuLexer_CommonLexer.UNPREDICTED;
		int channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;

		match("unpredicted"); 

		state.type = type;
		state.channel = channel;
	}
	public final void mUNDEFINED() throws RecognitionException {
		int type = MmuLexer_CommonLexer.UNDEFINED;
		int channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;

		match("undefined"); 

		state.type = type;
		state.channel = channel;
	}
	public final void mID() throws RecognitionException {
		int type = MmuLexer_CommonLexer.ID;
		int channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;

		mLETTER(); 

		loop7:
		while (true) {
			int alt7=2;
			int LA7_0 = input.LA(1);
			if (((LA7_0 >= '0' && LA7_0 <= '9')||(LA7_0 >= 'A' && LA7_0 <= 'Z')||LA7_0=='_'||(LA7_0 >= 'a' && LA7_0 <= 'z'))) {
				alt7=1;
			}

			switch (alt7) {
			case 1 :
				{
				if ( (input.LA(1) >= '0' && input.LA(1) <= '9')||(input.LA(1) >= 'A' && input.LA(1) <= 'Z')||input.LA(1)=='_'||(input.LA(1) >= 'a' && input.LA(1) <= 'z') ) {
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
				break loop7;
			}
		}

		state.type = type;
		state.channel = channel;
	}
	public final void mSTRING_CONST() throws RecognitionException {
		int type = MmuLexer_CommonLexer.STRING_CONST;
		int channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;

		match('\"'); 
		loop8:
		while (true) {
			int alt8=2;
			int LA8_0 = input.LA(1);
			if (LA8_0=='\t'||(LA8_0 >= ' ' && LA8_0 <= '!')||(LA8_0 >= '#' && LA8_0 <= '~')) {
				alt8=1;
			}

			switch (alt8) {
			case 1 :
				{
				if ( input.LA(1)=='\t'||(input.LA(1) >= ' ' && input.LA(1) <= '!')||(input.LA(1) >= '#' && input.LA(1) <= '~') ) {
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
				break loop8;
			}
		}

		match('\"'); 
		String text = getText();
		setText(text.substring(1, text.length() - 1));

		state.type = type;
		state.channel = channel;
	}
	public final void mBINARY_CONST() throws RecognitionException {
		int type = MmuLexer_CommonLexer.BINARY_CONST;
		int channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;
		CommonToken BIN_DIG_LST1 =null;

		match("0b"); 

		int bin_dig_lst_start_pos = getCharIndex();
		int bin_dig_lst_start_line = getLine();
		int bin_dig_lst_start_pos_in_line = getCharPositionInLine();
		mBIN_DIG_LST(); 
		BIN_DIG_LST1 = new CommonToken(input, Token.INVALID_TOKEN_TYPE, Token.DEFAULT_CHANNEL, bin_dig_lst_start_pos, getCharIndex()-1);
		BIN_DIG_LST1.setLine(bin_dig_lst_start_line);
		BIN_DIG_LST1.setCharPositionInLine(bin_dig_lst_start_pos_in_line);

		// the token text keeps only the digits, without the prefix
		setText((BIN_DIG_LST1!=null?BIN_DIG_LST1.getText():null));
		state.type = type;
		state.channel = channel;
	}
	public final void mHEX_CONST() throws RecognitionException {
		int type = MmuLexer_CommonLexer.HEX_CONST;
		int channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;
		CommonToken HEX_DIG_LST2=null;

		match("0x"); 

		int hex_dig_lst_start_pos = getCharIndex();
		int hex_dig_lst_start_line = getLine();
		int hex_dig_lst_start_pos_in_line = getCharPositionInLine();
		mHEX_DIG_LST(); 
		HEX_DIG_LST2 = new CommonToken(input, Token.INVALID_TOKEN_TYPE, Token.DEFAULT_CHANNEL, hex_dig_lst_start_pos, getCharIndex()-1);
		HEX_DIG_LST2.setLine(hex_dig_lst_start_line);
		HEX_DIG_LST2.setCharPositionInLine(hex_dig_lst_start_pos_in_line);

		// the token text keeps only the digits, without the prefix
		setText((HEX_DIG_LST2!=null?HEX_DIG_LST2.getText():null));
		state.type = type;
		state.channel = channel;
	}
	public final void mCARD_CONST() throws RecognitionException {
		int type = MmuLexer_CommonLexer.CARD_CONST;
		int channel = BaseRecognizer.DEFAULT_TOKEN_CHANNEL;

		{
		int cnt9=0;
		loop9:
		while (true) {
			int alt9=2;
			int LA9_0 = input.LA(1);
			if (((LA9_0 >= '0' && LA9_0 <= '9'))) {
				alt9=1;
			}

			switch (alt9) {
			case 1 :
				{
				if ( (input.LA(1) >= '0' && input.LA(1) <= '9') ) {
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
				if ( cnt9 >= 1 ) break loop9;
				EarlyExitException eee = new EarlyExitException(9, input);
				throw eee;
			}
			cnt9++;
		}

		}

		state.type = type;
		state.channel = channel;
	}
	public final void mBIN_DIG_LST() throws RecognitionException {
		{
		int cnt10=0;
		loop10:
		while (true) {
			int alt10=2;
			int LA10_0 = input.LA(1);
			if ((LA10_0=='0'||LA10_0=='1')) {
				alt10=1;
			}

			switch (alt10) {
			case 1 :
				{
				if ( input.LA(1)=='0'||input.LA(1)=='1' ) {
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
				if ( cnt10 >= 1 ) break loop10;
				EarlyExitException eee = new EarlyExitException(10, input);
				throw eee;
			}
			cnt10++;
		}

		}

	}
	public final void mHEX_DIG_LST() throws RecognitionException {
		{
		int cnt11=0;
		loop11:
		while (true) {
			int alt11=2;
			int LA11_0 = input.LA(1);
			if (((LA11_0 >= '0' && LA11_0 <= '9')||(LA11_0 >= 'A' && LA11_0 <= 'F')||(LA11_0 >= 'a' && LA11_0 <= 'f'))) {
				alt11=1;
			}

			switch (alt11) {
			case 1 :
				{
				if ( (input.LA(1) >= '0' && input.LA(1) <= '9')||(input.LA(1) >= 'A' && input.LA(1) <= 'F')||(input.LA(1) >= 'a' && input.LA(1) <= 'f') ) {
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
				if ( cnt11 >= 1 ) break loop11;
				EarlyExitException eee = new EarlyExitException(11, input);
				throw eee;
			}
			cnt11++;
		}

		}

	}
	public final void mNONCONTROL() throws RecognitionException {
		if ( input.LA(1)=='\t'||(input.LA(1) >= ' ' && input.LA(1) <= '!')||(input.LA(1) >= '#' && input.LA(1) <= '~') ) {
			input.consume();
		}
		else {
			MismatchedSetException mse = new MismatchedSetException(null,input);
			recover(mse);
			throw mse;
		}
	}
	public final void mLETTER() throws RecognitionException {
		if ( (input.LA(1) >= 'A' && input.LA(1) <= 'Z')||(input.LA(1) >= 'a' && input.LA(1) <= 'z') ) {
			input.consume();
		}
		else {
			MismatchedSetException mse = new MismatchedSetException(null,input);
			recover(mse);
			throw mse;
		}
	}
	public final void mLOWER() throws RecognitionException {
		if ( (input.LA(1) >= 'a' && input.LA(1) <= 'z') ) {
			input.consume();
		}
		else {
			MismatchedSetException mse = new MismatchedSetException(null,input);
			recover(mse);
			throw mse;
		}
	}
	public final void mUPPER() throws RecognitionException {
		if ( (input.LA(1) >= 'A' && input.LA(1) <= 'Z') ) {
			input.consume();
		}
		else {
			MismatchedSetException mse = new MismatchedSetException(null,input);
			recover(mse);
			throw mse;
		}
	}
	public final void mDIGIT() throws RecognitionException {
		if ( (input.LA(1) >= '0' && input.LA(1) <= '9') ) {
			input.consume();
		}
		else {
			MismatchedSetException mse = new MismatchedSetException(null,input);
			recover(mse);
			throw mse;
		}
	}
	public final void mBIN_DIGIT() throws RecognitionException {
		if ( (input.LA(1) >= '0' && input.LA(1) <= '1') ) {
			input.consume();
		}
		else {
			MismatchedSetException mse = new MismatchedSetException(null,input);
			recover(mse);
			throw mse;
		}
	}
	public final void mHEX_DIGIT() throws RecognitionException {
		if ( (input.LA(1) >= '0' && input.LA(1) <= '9')||(input.LA(1) >= 'A' && input.LA(1) <= 'F')||(input.LA(1) >= 'a' && input.LA(1) <= 'f') ) {
			input.consume();
		}
		else {
			MismatchedSetException mse = new MismatchedSetException(null,input);
			recover(mse);
			throw mse;
		}
	}
	public final void mSPACE() throws RecognitionException {
		if ( input.LA(1)=='\t'||input.LA(1)==' ' ) {
			input.consume();
		}
		else {
			MismatchedSetException mse = new MismatchedSetException(null,input);
			recover(mse);
			throw mse;
		}
	}
	public final void mSYMBOL() throws RecognitionException {
		if ( input.LA(1)=='!'||(input.LA(1) >= '#' && input.LA(1) <= '/')||(input.LA(1) >= ':' && input.LA(1) <= '@')||(input.LA(1) >= '[' && input.LA(1) <= '`')||(input.LA(1) >= '{' && input.LA(1) <= '~') ) {
			input.consume();
		}
		else {
			MismatchedSetException mse = new MismatchedSetException(null,input);
			recover(mse);
			throw mse;
		}
	}
	@Override
	public void mTokens() throws RecognitionException {
		int alt12=58;
		alt12 = dfa12.predict(input);
		switch (alt12) {
			case 1 :
				{
				mWHITESPACE(); 

				}
				break;
			case 2 :
				{
				mNEWLINE(); 

				}
				break;
			case 3 :
				{
				mSINGLE_COMMENT(); 

				}
				break;
			case 4 :
				{
				mMULTI_COMMENT(); 

				}
				break;
			case 5 :
				{
				mLEFT_PARENTH(); 

				}
				break;
			case 6 :
				{
				mRIGHT_PARENTH(); 

				}
				break;
			case 7 :
				{
				mLEFT_BRACE(); 

				}
				break;
			case 8 :
				{
				mRIGHT_BRACE(); 

				}
				break;
			case 9 :
				{
				mLEFT_HOOK(); 

				}
				break;
			case 10 :
				{
				mRIGHT_HOOK(); 

				}
				break;
			case 11 :
				{
				mCOLON(); 

				}
				break;
			case 12 :
				{
				mSEMI(); 

				}
				break;
			case 13 :
				{
				mCOMMA(); 

				}
				break;
			case 14 :
				{
				mDOT(); 

				}
				break;
			case 15 :
				{
				mSHARP(); 

				}
				break;
			case 16 :
				{
				mASSIGN(); 

				}
				break;
			case 17 :
				{
				mPLUS(); 

				}
				break;
			case 18 :
				{
				mMINUS(); 

				}
				break;
			case 19 :
				{
				mMUL(); 

				}
				break;
			case 20 :
				{
				mDIV(); 

				}
				break;
			case 21 :
				{
				mREM(); 

				}
				break;
			case 22 :
				{
				mDOUBLE_STAR(); 

				}
				break;
			case 23 :
				{
				mLEFT_SHIFT(); 

				}
				break;
			case 24 :
				{
				mRIGHT_SHIFT(); 

				}
				break;
			case 25 :
				{
				mROTATE_LEFT(); 

				}
				break;
			case 26 :
				{
				mROTATE_RIGHT(); 

				}
				break;
			case 27 :
				{
				mLEQ(); 

				}
				break;
			case 28 :
				{
				mGEQ(); 

				}
				break;
			case 29 :
				{
				mEQ(); 

				}
				break;
			case 30 :
				{
				mNEQ(); 

				}
				break;
			case 31 :
				{
				mLEFT_BROCKET(); 

				}
				break;
			case 32 :
				{
				mRIGHT_BROCKET(); 

				}
				break;
			case 33 :
				{
				mNOT(); 

				}
				break;
			case 34 :
				{
				mAND(); 

				}
				break;
			case 35 :
				{
				mOR(); 

				}
				break;
			case 36 :
				{
				mTILDE(); 

				}
				break;
			case 37 :
				{
				mAMPER(); 

				}
				break;
			case 38 :
				{
				mUP_ARROW(); 

				}
				break;
			case 39 :
				{
				mVERT_BAR(); 

				}
				break;
			case 40 :
				{
				mDOUBLE_DOT(); 

				}
				break;
			case 41 :
				{
				mDOUBLE_COLON(); 

				}
				break;
			case 42 :
				{
				mIF(); 

				}
				break;
			case 43 :
				{
				mTHEN(); 

				}
				break;
			case 44 :
				{
				mELSE(); 

				}
				break;
			case 45 :
				{
				mELSEIF(); 

				}
				break;
			case 46 :
				{
				mENDIF(); 

				}
				break;
			case 47 :
				{
				mCOERCE(); 

				}
				break;
			case 48 :
				{
				mFORMAT(); 

				}
				break;
			case 49 :
				{
				mTRACE(); 

				}
				break;
			case 50 :
				{
				mEXCEPTION(); 

				}
				break;
			case 51 :
				{
				mMARK(); 

				}
				break;
			case 52 :
				{
				mUNPREDICTED(); 

				}
				break;
			case 53 :
				{
				mUNDEFINED(); 

				}
				break;
			case 54 :
				{
				mID(); 

				}
				break;
			case 55 :
				{
				mSTRING_CONST(); 

				}
				break;
			case 56 :
				{
				mBINARY_CONST(); 

				}
				break;
			case 57 :
				{
				mHEX_CONST(); 

				}
				break;
			case 58 :
				{
				mCARD_CONST(); 

				}
				break;

		}
	}

	protected DFA12 dfa12 = new DFA12(this);
	static final String DFA12_eotS =
		"\u0003\uffff\u0001(\u0006\uffff\u0001*\u0002\uffff\u0001,\u0001\uffff\u0001.\u0002\uffff\u00010\u0001\uffff\u00013\u00016\u00018\u0001:\u0001<\u0002\uffff\u0007\"\u0002\uffff\u0001%\f\uffff\u0001J\u0002\uffff\u0001L\b\uffff\u0001M\t\"\u0007\uffff\u000b\"\u0001d\u0001\"\u0001f\u0001g\u0004\"\u0001l\u0002\"\u0001\uffff\u0001o\u0002\uffff\u0001p\u0003\"\u0001\uffff\u0002\"\u0002\uffff\u0001\"\u0001w\u0001x\u0003\"\u0002\uffff\u0005\"\u0001\u0081\u0001\"\u0001\u0083\u0001\uffff\u0001\"\u0001\uffff\u0001\u0085\u0001\uffff";
	static final String DFA12_eofS =
		"\u0086\uffff";
	static final String DFA12_minS =
		"\u0001\t\u0002\uffff\u0001*\u0006\uffff\u0001:\u0002\uffff\u0001.\u0001\uffff\u0001=\u0002\uffff\u0001*\u0001\uffff\u0001<\u0002=\u0001&\u0001|\u0002\uffff\u0001f\u0001h\u0001l\u0002o\u0001a\u0001n\u0002\uffff\u0001b\f\uffff\u0001<\u0002\uffff\u0001>\b\uffff\u00010\u0001e\u0001a\u0001i\u0001d\u0001c\u0001e\u0002r\u0001d\u0007\uffff\u0001n\u0001c\u0001e\u0001f\u0001i\u0001e\u0001r\u0001m\u0001k\u0001r\u0001e\u00010\u0001e\u00020\u0001f\u0001p\u0001c\u0001a\u00010\u0001e\u0001f\u0001\uffff\u00010\u0002\uffff\u00010\u0001t\u0001e\u0001t\u0001\uffff\u0001d\u0001i\u0002\uffff\u0001i\u00020\u0001i\u0001n\u0001o\u0002\uffff\u0001c\u0001e\u0001n\u0001t\u0001d\u00010\u0001e\u00010\u0001\uffff\u0001d\u0001\uffff\u00010\u0001\uffff";
	static final String DFA12_maxS =
		"\u0001~\u0002\uffff\u0001/\u0006\uffff\u0001:\u0002\uffff\u0001.\u0001\uffff\u0001=\u0002\uffff\u0001*\u0001\uffff\u0001=\u0001>\u0001=\u0001&\u0001|\u0002\uffff\u0001f\u0001r\u0001x\u0002o\u0001a\u0001n\u0002\uffff\u0001x\f\uffff\u0001<\u0002\uffff\u0001>\b\uffff\u0001z\u0001e\u0001a\u0001s\u0001d\u0001c\u0001e\u0002r\u0001p\u0007\uffff\u0001n\u0001c\u0001e\u0001f\u0001i\u0001e\u0001r\u0001m\u0001k\u0001r\u0001e\u0001z\u0001e\u0002z\u0001f\u0001p\u0001c\u0001a\u0001z\u0001e\u0001f\u0001\uffff\u0001z\u0002\uffff\u0001z\u0001t\u0001e\u0001t\u0001\uffff\u0001d\u0001i\u0002\uffff\u0001i\u0002z\u0001i\u0001n\u0001o\u0002\uffff\u0001c\u0001e\u0001n\u0001t\u0001d\u0001z\u0001e\u0001z\u0001\uffff\u0001d\u0001\uffff\u0001z\u0001\uffff";
	static final String DFA12_acceptS =
		"\u0001\uffff\u0001\u0001\u0001\u0002\u0001\uffff\u0001\u0005\u0001\u0006\u0001\u0007\u0001\b\u0001\t\u0001\n\u0001\uffff\u0001\f\u0001\r\u0001\uffff\u0001\u000f\u0001\uffff\u0001\u0011\u0001\u0012\u0001\uffff\u0001\u0015\u0005\uffff\u0001$\u0001&\u0007\uffff\u00016\u00017\u0001\uffff\u0001:\u0001\u0003\u0001\u0004\u0001\u0014\u0001)\u0001\u000b\u0001(\u0001\u000e\u0001\u001d\u0001\u0010\u0001\u0016\u0001\u0013\u0001\uffff\u0001\u001b\u0001\u001f\u0001\uffff\u0001\u001c\u0001 \u0001\u001e\u0001!\u0001\"\u0001%\u0001#\u0001'\n\uffff\u00018\u00019\u0001\u0019\u0001\u0017\u0001\u001a\u0001\u0018\u0001*\u0016\uffff\u0001+\u0001\uffff\u0001,\u0001-\u0004\uffff\u00013\u0002\uffff\u00011\u0001.\u0006\uffff\u0001/\u00010\b\uffff\u00012\u0001\uffff\u00015\u0001\uffff\u00014";
	static final String DFA12_specialS =
		"\u0086\uffff}>";
	static final String[] DFA12_transitionS = {
			"\u0001\u0001\u0001\u0002\u0002\uffff\u0001\u0002\u0012\uffff\u0001\u0001\u0001\u0016\u0001#\u0001\u000e\u0001\uffff\u0001\u0013\u0001\u0017\u0001\uffff\u0001\u0004\u0001\u0005\u0001\u0012\u0001\u0010\u0001\f\u0001\u0011\u0001\r\u0001\u0003\u0001$\t%\u0001\n\u0001\u000b\u0001\u0014\u0001\u000f\u0001\u0015\u0002\uffff\u001a\"\u0001\b\u0001\uffff\u0001\t\u0001\u001a\u0002\uffff\u0002\"\u0001\u001e\u0001\"\u0001\u001d\u0001\u001f\u0002\"\u0001\u001b\u0003\"\u0001 \u0006\"\u0001\u001c\u0001!\u0005\"\u0001\u0006\u0001\u0018\u0001\u0007\u0001\u0019",
			"",
			"",
			"\u0001'\u0004\uffff\u0001&",
			"",
			"",
			"",
			"",
			"",
			"",
			"\u0001)",
			"",
			"",
			"\u0001+",
			"",
			"\u0001-",
			"",
			"",
			"\u0001/",
			"",
			"\u00011\u00012",
			"\u00015\u00014",
			"\u00017",
			"\u00019",
			"\u0001;",
			"",
			"",
			"\u0001=",
			"\u0001>\t\uffff\u0001?",
			"\u0001@\u0001\uffff\u0001A\t\uffff\u0001B",
			"\u0001C",
			"\u0001D",
			"\u0001E",
			"\u0001F",
			"",
			"",
			"\u0001G\u0015\uffff\u0001H",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"\u0001I",
			"",
			"",
			"\u0001K",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"\n\"\u0007\uffff\u001a\"\u0004\uffff\u0001\"\u0001\uffff\u001a\"",
			"\u0001N",
			"\u0001O",
			"\u0001Q\t\uffff\u0001P",
			"\u0001R",
			"\u0001S",
			"\u0001T",
			"\u0001U",
			"\u0001V",
			"\u0001X\u000b\uffff\u0001W",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"\u0001Y",
			"\u0001Z",
			"\u0001[",
			"\u0001\\",
			"\u0001]",
			"\u0001^",
			"\u0001_",
			"\u0001`",
			"\u0001a",
			"\u0001b",
			"\u0001c",
			"\n\"\u0007\uffff\u001a\"\u0004\uffff\u0001\"\u0001\uffff\u001a\"",
			"\u0001e",
			"\n\"\u0007\uffff\u001a\"\u0004\uffff\u0001\"\u0001\uffff\u001a\"",
			"\n\"\u0007\uffff\u001a\"\u0004\uffff\u0001\"\u0001\uffff\u001a\"",
			"\u0001h",
			"\u0001i",
			"\u0001j",
			"\u0001k",
			"\n\"\u0007\uffff\u001a\"\u0004\uffff\u0001\"\u0001\uffff\u001a\"",
			"\u0001m",
			"\u0001n",
			"",
			"\n\"\u0007\uffff\u001a\"\u0004\uffff\u0001\"\u0001\uffff\u001a\"",
			"",
			"",
			"\n\"\u0007\uffff\u001a\"\u0004\uffff\u0001\"\u0001\uffff\u001a\"",
			"\u0001q",
			"\u0001r",
			"\u0001s",
			"",
			"\u0001t",
			"\u0001u",
			"",
			"",
			"\u0001v",
			"\n\"\u0007\uffff\u001a\"\u0004\uffff\u0001\"\u0001\uffff\u001a\"",
			"\n\"\u0007\uffff\u001a\"\u0004\uffff\u0001\"\u0001\uffff\u001a\"",
			"\u0001y",
			"\u0001z",
			"\u0001{",
			"",
			"",
			"\u0001|",
			"\u0001}",
			"\u0001~",
			"\u0001\u007f",
			"\u0001\u0080",
			"\n\"\u0007\uffff\u001a\"\u0004\uffff\u0001\"\u0001\uffff\u001a\"",
			"\u0001\u0082",
			"\n\"\u0007\uffff\u001a\"\u0004\uffff\u0001\"\u0001\uffff\u001a\"",
			"",
			"\u0001\u0084",
			"",
			"\n\"\u0007\uffff\u001a\"\u0004\uffff\u0001\"\u0001\uffff\u001a\"",
			""
	};

	static final short[] DFA12_eot = DFA.unpackEncodedString(DFA12_eotS);
	static final short[] DFA12_eof = DFA.unpackEncodedString(DFA12_eofS);
	static final char[] DFA12_min = DFA.unpackEncodedStringToUnsignedChars(DFA12_minS);
	static final char[] DFA12_max = DFA.unpackEncodedStringToUnsignedChars(DFA12_maxS);
	static final short[] DFA12_accept = DFA.unpackEncodedString(DFA12_acceptS);
	static final short[] DFA12_special = DFA.unpackEncodedString(DFA12_specialS);
	static final short[][] DFA12_transition;

	static {
		int numStates = DFA12_transitionS.length;
		DFA12_transition = new short[numStates][];
		for (int i=0; i<numStates; i++) {
			DFA12_transition[i] = DFA.unpackEncodedString(DFA12_transitionS[i]);
		}
	}

	class DFA12 extends DFA {

		public DFA12(BaseRecognizer recognizer) {
			this.recognizer = recognizer;
			this.decisionNumber = 12;
			this.eot = DFA12_eot;
			this.eof = DFA12_eof;
			this.min = DFA12_min;
			this.max = DFA12_max;
			this.accept = DFA12_accept;
			this.special = DFA12_special;
			this.transition = DFA12_transition;
		}
		@Override
		public String getDescription() {
			return "1:1: Tokens : ( WHITESPACE | NEWLINE | SINGLE_COMMENT | MULTI_COMMENT | LEFT_PARENTH | RIGHT_PARENTH | LEFT_BRACE | RIGHT_BRACE | LEFT_HOOK | RIGHT_HOOK | COLON | SEMI | COMMA | DOT | SHARP | ASSIGN | PLUS | MINUS | MUL | DIV | REM | DOUBLE_STAR | LEFT_SHIFT | RIGHT_SHIFT | ROTATE_LEFT | ROTATE_RIGHT | LEQ | GEQ | EQ | NEQ | LEFT_BROCKET | RIGHT_BROCKET | NOT | AND | OR | TILDE | AMPER | UP_ARROW | VERT_BAR | DOUBLE_DOT | DOUBLE_COLON | IF | THEN | ELSE | ELSEIF | ENDIF | COERCE | FORMAT | TRACE | EXCEPTION | MARK | UNPREDICTED | UNDEFINED | ID | STRING_CONST | BINARY_CONST | HEX_CONST | CARD_CONST );";
		}
	}

}
