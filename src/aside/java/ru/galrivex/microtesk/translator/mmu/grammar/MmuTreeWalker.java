package ru.galrivex.microtesk.translator.mmu.grammar;

import java.util.ArrayList;
import java.util.List;

import org.antlr.runtime.BitSet;
import org.antlr.runtime.EarlyExitException;
import org.antlr.runtime.NoViableAltException;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.RecognizerSharedState;
import org.antlr.runtime.Token;
import org.antlr.runtime.tree.CommonTree;
import org.antlr.runtime.tree.TreeNodeStream;
import org.antlr.runtime.tree.TreeRuleReturnScope;

import ru.galrivex.fortress.expression.Node;
import ru.galrivex.fortress.expression.NodeValue;
import ru.galrivex.microtesk.translator.mmu.MmuSymbolKind;
import ru.galrivex.microtesk.translator.mmu.MmuTreeWalkerBase;
import ru.galrivex.microtesk.translator.mmu.ir.Stmt;
import ru.galrivex.microtesk.translator.mmu.ir.Type;

/**
 * This is a tree walker that builds the intermediate representation
 * of the MMU specification from its syntax tree.
 */

public class MmuTreeWalker extends MmuTreeWalkerBase {
	/**
	 * Names used in error messages, indexed by token type. Each position holds the name of the
	 * constant whose value equals that position, so tokenNames[30] is "ID" and ID is 30. Positions
	 * 0 to 3 hold the runtime's invalid, end-of-rule, DOWN and UP entries. A position with no
	 * named constant below holds its own number as text, such as "88" at index 88, which keeps
	 * every later name at the right index.
	 */
	public static final String[] tokenNames = new String[] {
			"<invalid>", "<EOR>", "<DOWN>", "<UP>", "AMPER", "AND", "ASSIGN",
			"BINARY_CONST", "BIN_DIGIT", "BIN_DIG_LST", "CARD_CONST",
			"COERCE", "COLON", "COMMA", "DIGIT", "DIV", "DOT", "DOUBLE_COLON",
			"DOUBLE_DOT", "DOUBLE_STAR", "ELSE", "ELSEIF", "ENDIF", "EQ",
			"EXCEPTION", "FORMAT", "GEQ", "HEX_CONST", "HEX_DIGIT",
			"HEX_DIG_LST", "ID", "IF", "LEFT_BRACE", "LEFT_BROCKET",
			"LEFT_HOOK", "LEFT_PARENTH", "LEFT_SHIFT", "LEQ", "LETTER",
			"LOWER", "MARK", "MINUS", "MMU", "MMU_ADDRESS", "MMU_BUFFER",
			"MMU_ENTRY", "MMU_INDEX", "MMU_MATCH", "MMU_POLICY", "MMU_RANGE",
			"MMU_SEGMENT", "MMU_SETS", "MMU_VAR", "MMU_VIEWOF", "MMU_WAYS",
			"MUL", "MULTI_COMMENT", "NEQ", "NEWLINE", "NONCONTROL", "NOT",
			"OR", "PLUS", "REM", "RIGHT_BRACE", "RIGHT_BROCKET", "RIGHT_HOOK",
			"RIGHT_PARENTH", "RIGHT_SHIFT", "ROTATE_LEFT", "ROTATE_RIGHT",
			"SEMI", "SHARP", "SINGLE_COMMENT", "SPACE", "STRING_CONST",
			"SYMBOL", "THEN", "TILDE", "TRACE", "Tokens", "UNDEFINED",
			"UNPREDICTED", "UPPER", "UP_ARROW", "VERT_BAR", "WHITESPACE",
			"ACTION", "88", "89", "ARGUMENT", "91", "92", "CARD", "94", "95",
			"96", "CONST", "98", "99", "100", "101", "102", "103", "104",
			"105", "106", "107", "FIX", "FLOAT", "110", "111", "112", "113",
			"114", "IMAGE", "INSTANCE", "INSTANCE_CALL", "INT", "119", "120",
			"121", "122", "123", "124", "LOCATION", "LOCATION_BITFIELD",
			"LOCATION_INDEX", "LOCATION_REPEAT", "129", "130", "131", "132",
			"133", "134", "135", "136", "137", "138", "139", "140", "141",
			"142", "143", "144", "SEQUENCE", "SIF", "147", "SYNTAX", "149",
			"150", "151", "UMINUS", "153", "154", "UPLUS" };

	/**
	 * Same value as the runtime's Token.EOF, which is the type reported once the node stream is
	 * exhausted.
	 */
	public static final int EOF = -1;
	/**
	 * Token-type constants read by the lookahead switches and match calls below. Each value must
	 * stay equal to the index of its name in tokenNames, or error messages will print the wrong
	 * token name.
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
	 * Returns a new empty array on each call, meaning this walker combines no other grammars.
	 */
	public MmuTreeWalkerBase[] getDelegates() {
		return new MmuTreeWalkerBase[] {};
	}

	/**
	 * Starts with a new RecognizerSharedState, so this walker has its own follow stack and error
	 * flags.
	 */
	public MmuTreeWalker(TreeNodeStream input) {
		this(input, new RecognizerSharedState());
	}

	/**
	 * Lets a caller supply the shared state, so that several recognizers can share one follow
	 * stack and one set of error flags. Both the node stream and the state go to the base
	 * constructor.
	 */
	public MmuTreeWalker(TreeNodeStream input, RecognizerSharedState state) {
		super(input, state);
	}

	/**
	 * The runtime formats error messages with these names, so a mismatch on type 30 is shown as ID
	 * rather than as a bare number.
	 */
	@Override
	public String[] getTokenNames() {
		return MmuTreeWalker.tokenNames;
	}

	public String getGrammarFileName() {
		return "/home/developer/Documents/project/src/factory/trunk/microtesk/microtesk/src/main/java/plugins/mmu/ru/galrivex/microtesk/translator/mmu/grammar/MmuTreeWalker.g";
	}

	/**
	 * Walks the whole MMU specification tree.
	 * Rule: {@code declaration*}
	 * 
	 * @throws RecognitionException
	 *           Thrown if the tree cannot be walked.
	 * 
	 */

	public final void startRule() throws RecognitionException {
		// Walks zero or more top-level declarations. An empty tree, or one whose first node is not
		// a declaration root, ends the loop at once without raising any error.
		try {
			// (declaration)*
			loop1: while (true) {
				// The value 2 means leave the loop; only the four declaration root types change it
				// to 1.
				int alt1 = 2;
				switch (input.LA(1)) {
				case MMU:
				case MMU_ADDRESS:
				case MMU_BUFFER:
				case MMU_SEGMENT: {
					alt1 = 1;
				}
				break;
				}

				switch (alt1) {
				case 1: {
					// declaration
					pushFollow(FOLLOW_declaration_in_startRule77);
					// pushFollow puts a follow set on the shared follow stack before the call, and
					// the decrement after the call pops it again. Recovery inside the called rule
					// reads that stack, so every pushFollow in this class is paired with a later
					// state._fsp--. Dropping either half skews the sets used by every later
					// recovery.
					declaration();

					state._fsp--;

				}
					break;

				default:
					// Any other node, normally EOF, ends the walk. Nodes left after the last
					// declaration are not read.
					break loop1;
				}
			}
		} catch (RecognitionException re) {
			// reportError prints the problem using tokenNames unless the recognizer is already
			// recovering from an earlier error, so one bad node does not set off a cascade of
			// messages.
			reportError(re);
			// recover consumes nodes until it reaches one that fits a follow set on the stack, so
			// the walk can go on afterwards.
			recover(input, re);
		} finally {
		}
		return;
	}

	/**
	 * A MMU-specific construction, declaration: {@code address | segment | buffer | mmu}
	 * 
	 * @throws RecognitionException
	 *           Thrown if the tree cannot be walked.
	 * 
	 */

	public final void declaration() throws RecognitionException {

		try {
			// (address | segment | buffer | mmu)
			int alt2 = 4;
			// One node of lookahead picks the rule: MMU_ADDRESS goes to address, MMU_SEGMENT to
			// segment, MMU_BUFFER to buffer and MMU to mmu. startRule tests the same four types
			// before calling here, so the two lists must change together.
			switch (input.LA(1)) {
			case MMU_ADDRESS: {
				alt2 = 1;
			}
				break;
			case MMU_SEGMENT: {
				alt2 = 2;
			}
				break;
			case MMU_BUFFER: {
				alt2 = 3;
			}
				break;
			case MMU: {
				alt2 = 4;
			}
				break;
			// The exception is thrown inside the try, so it is reported and recovered right here,
			// and declaration then returns normally to startRule.
			default:
				NoViableAltException nvae = new NoViableAltException("", 2, 0,
						input);
				throw nvae;
			}

			switch (alt2) {
			case 1: {
				// address
				pushFollow(FOLLOW_address_in_declaration95);
				address();

				state._fsp--;

			}
				break;
			case 2: {
				// segment
				pushFollow(FOLLOW_segment_in_declaration103);
				segment();

				state._fsp--;

			}
				break;
			case 3: {
				// buffer
				pushFollow(FOLLOW_buffer_in_declaration111);
				buffer();

				state._fsp--;

			}
				break;
			case 4: {
				// mmu
				pushFollow(FOLLOW_mmu_in_declaration119);
				mmu();

				state._fsp--;

			}
				break;

			}
		} catch (RecognitionException re) {
			reportError(re);
			recover(input, re);
		} finally {
		}
		return;
	}

	// $ANTLR start "address"
	// address : ^( MMU_ADDRESS ID expr )
	public final void address() throws RecognitionException {
		// Holds the matched name node so that it can be both declared and passed to newAddress.
		CommonTree ID1 = null;

		expr_return expr2 = null;

		try {
			{
				// Tree pattern ^(MMU_ADDRESS ID expr). match checks and consumes the root, DOWN
				// enters its children, and the final UP leaves them.
				match(input, MMU_ADDRESS, FOLLOW_MMU_ADDRESS_in_address141);
				match(input, Token.DOWN, null);
				ID1 = (CommonTree) match(input, ID, FOLLOW_ID_in_address145);
				// The name is declared as ADDRESS before its expression is walked. It goes into
				// whatever scope is current, because address opens no scope of its own.
				declare(ID1, MmuSymbolKind.ADDRESS, false);
				pushFollow(FOLLOW_expr_in_address151);
				// expr always returns a scope object, but its res is null when the expression
				// failed and was recovered. That null is passed on to newAddress unchanged.
				expr2 = expr(0);

				state._fsp--;

				match(input, Token.UP, null);
				// The address is built only after UP has been matched, so a tree with an extra
				// child under MMU_ADDRESS fails before anything is built.
				newAddress(ID1, expr2 != null ? expr2.res : null);
			}

		} catch (RecognitionException re) {
			reportError(re);
			recover(input, re);
		} finally {
		}
		return;
	}

	// $ANTLR end "address"

	// $ANTLR start "segment"
	// segment : ^( MMU_SEGMENT ID ID ID ^( MMU_RANGE expr expr ) )
	public final void segment() throws RecognitionException {
		CommonTree ID3 = null;
		CommonTree ID4 = null;
		// resultArg is matched and passed on to newSegment but, unlike the argument before it, is
		// not declared.
		CommonTree resultArg = null;

		try {
			{
				match(input, MMU_SEGMENT, FOLLOW_MMU_SEGMENT_in_segment183);
				match(input, Token.DOWN, null);
				ID3 = (CommonTree) match(input, ID, FOLLOW_ID_in_segment187);
				// Declares the segment name and opens a new symbol scope for it. The names
				// declared next belong to that scope until the finally block pops it.
				declareAndPushSymbolScope(ID3, MmuSymbolKind.SEGMENT);
				ID4 = (CommonTree) match(input, ID, FOLLOW_ID_in_segment202);
				// The argument name is declared as ARGUMENT inside the segment's scope, before the
				// range expressions are walked.
				declare(ID4, MmuSymbolKind.ARGUMENT, false);
				resultArg = (CommonTree) match(input, ID, FOLLOW_ID_in_segment208);
				// The range is a nested tree ^(MMU_RANGE base bound), so it needs its own DOWN and
				// its own UP.
				match(input, MMU_RANGE, FOLLOW_MMU_RANGE_in_segment219);
				match(input, Token.DOWN, null);
				pushFollow(FOLLOW_expr_in_segment223);
				// Both bounds are walked from depth 0 as independent expressions. For example, a
				// range of 0 and 255 gives two constant Nodes, each built by NodeValue.newInteger
				// with radix 10.
				expr_return base_ = expr(0);

				state._fsp--;

				pushFollow(FOLLOW_expr_in_segment228);
				expr_return bound_ = expr(0);

				state._fsp--;

				// Leaves MMU_RANGE. The next UP leaves MMU_SEGMENT, and both must match before
				// newSegment runs.
				match(input, Token.UP, null);

				match(input, Token.UP, null);
				// Runs while the segment scope is still open, so the argument name is still
				// declared when newSegment is called.
				newSegment(ID3, ID4, resultArg, base_ != null ? base_.res : null,
						bound_ != null ? bound_.res : null);
			}

		} catch (RecognitionException re) {
			reportError(re);
			recover(input, re);
		} finally {
			// Runs after success and after a recovered error alike, so the segment's argument does
			// not stay declared for the declarations that follow.
			popSymbolScope();
		}
		return;
	}

	// $ANTLR end "segment"

	// $ANTLR start "buffer"
	// buffer : ^( MMU_BUFFER ID ID ID ( ID )? ( ^( MMU_WAYS expr ) | ^( MMU_SETS expr ) |
	// ^( MMU_ENTRY entry ) | ^( MMU_INDEX expr ) | ^( MMU_MATCH expr ) | ^( MMU_POLICY ID ) )* )
	public final void buffer() throws RecognitionException {
		// The builder receives each clause value as soon as that clause is walked; these locals
		// only hold the most recent value of each kind.
		CommonTree ID5 = null;
		CommonTree indexArg = null;
		CommonTree tagArg = null;
		CommonTree dataArg = null;

		expr_return ways = null;

		expr_return sets = null;

		Type entry6 = null;

		expr_return index = null;

		expr_return match = null;

		CommonTree ID7 = null;

		try {
			{
				match(input, MMU_BUFFER, FOLLOW_MMU_BUFFER_in_buffer266);
				match(input, Token.DOWN, null);
				ID5 = (CommonTree) match(input, ID, FOLLOW_ID_in_buffer270);
				// Opens the buffer's scope. The index argument, and every field declared under
				// MMU_ENTRY, live in it until the finally block pops it.
				declareAndPushSymbolScope(ID5, MmuSymbolKind.BUFFER);
				indexArg = (CommonTree) match(input, ID, FOLLOW_ID_in_buffer284);
				// Only the first argument after the name is declared, as ARGUMENT; the tag
				// argument that follows is matched but not declared.
				declare(indexArg, MmuSymbolKind.ARGUMENT, false);
				tagArg = (CommonTree) match(input, ID, FOLLOW_ID_in_buffer290);
				// ( ID )?
				int alt3 = 2;
				// A third argument is present only when another ID follows. Clause roots such as
				// MMU_WAYS are not ID, so without a data argument dataArg stays null.
				switch (input.LA(1)) {
				case ID: {
					alt3 = 1;
				}
					break;
				}

				switch (alt3) {
				case 1: {
					dataArg = (CommonTree) match(input, ID, FOLLOW_ID_in_buffer303);
				}
					break;

				}

				// The builder is created once the names are known and before any clause is walked,
				// so the setters below can be called in whatever order the clauses appear.
				BufferBuilder builder = new BufferBuilder(ID5, indexArg, tagArg, dataArg);
				loop4:
				do {
					// The value 7 stands for no clause. Each of the six clause roots picks its own
					// case, and any other node, normally the closing UP, ends the loop.
					int alt4 = 7;
					switch (input.LA(1)) {
					case MMU_WAYS: {
						alt4 = 1;
					}
						break;
					case MMU_SETS: {
						alt4 = 2;
					}
						break;
					case MMU_ENTRY: {
						alt4 = 3;
					}
						break;
					case MMU_INDEX: {
						alt4 = 4;
					}
						break;
					case MMU_MATCH: {
						alt4 = 5;
					}
						break;
					case MMU_POLICY: {
						alt4 = 6;
					}
						break;

					}

					switch (alt4) {
					case 1:
					{
						CommonTree MMU_WAYS8 = (CommonTree) match(input, MMU_WAYS, FOLLOW_MMU_WAYS_in_buffer342);
						match(input, Token.DOWN, null);
						pushFollow(FOLLOW_expr_in_buffer346);
						ways = expr(0);

						state._fsp--;

						match(input, Token.UP, null);
						// Passes the clause node together with its value. A clause given twice
						// calls the setter twice, and the builder decides what that means.
						builder.setWays(MMU_WAYS8, ways != null ? ways.res : null);
					}
						break;
					case 2:
					{
						CommonTree MMU_SETS9 = (CommonTree) match(input, MMU_SETS, FOLLOW_MMU_SETS_in_buffer369);
						match(input, Token.DOWN, null);
						pushFollow(FOLLOW_expr_in_buffer373);
						sets = expr(0);

						state._fsp--;

						match(input, Token.UP, null);
						builder.setSets(MMU_SETS9, sets != null ? sets.res : null);
					}
						break;
					case 3:
					{
						CommonTree MMU_ENTRY10 = (CommonTree) match(input, MMU_ENTRY, FOLLOW_MMU_ENTRY_in_buffer396);
						match(input, Token.DOWN, null);
						pushFollow(FOLLOW_entry_in_buffer400);
						// entry walks the field list under MMU_ENTRY and returns a Type, or null
						// if that walk failed.
						entry6 = entry();

						state._fsp--;

						match(input, Token.UP, null);
						builder.setEntry(MMU_ENTRY10, entry6);
					}
						break;
					case 4:
					{
						CommonTree MMU_INDEX11 = (CommonTree) match(input, MMU_INDEX, FOLLOW_MMU_INDEX_in_buffer426);
						match(input, Token.DOWN, null);
						pushFollow(FOLLOW_expr_in_buffer430);
						index = expr(0);

						state._fsp--;

						match(input, Token.UP, null);
						builder.setIndex(MMU_INDEX11, index != null ? index.res : null);
					}
						break;
					case 5:
					{
						CommonTree MMU_MATCH12 = (CommonTree) match(input, MMU_MATCH, FOLLOW_MMU_MATCH_in_buffer451);
						match(input, Token.DOWN, null);
						pushFollow(FOLLOW_expr_in_buffer455);
						match = expr(0);

						state._fsp--;

						match(input, Token.UP, null);
						builder.setMatch(MMU_MATCH12, match != null ? match.res : null);
					}
						break;
					case 6:
					{
						CommonTree MMU_POLICY13 = (CommonTree) match(input, MMU_POLICY, FOLLOW_MMU_POLICY_in_buffer476);
						match(input, Token.DOWN, null);
						// The policy is a bare ID under MMU_POLICY. It is passed on as a node
						// rather than walked as an expression.
						ID7 = (CommonTree) match(input, ID, FOLLOW_ID_in_buffer480);
						match(input, Token.UP, null);
						builder.setPolicyId(MMU_POLICY13, ID7);
					}
						break;

					default:
						// Zero clauses is allowed, because the loop may exit on its very first
						// test.
						break loop4;
					}
				} while (true);

				// build runs once all clauses have been collected, and before the closing UP of
				// MMU_BUFFER is matched.
				builder.build();
				match(input, Token.UP, null);
			}

		} catch (RecognitionException re) {
			reportError(re);
			recover(input, re);
		} finally {
			// Pops the buffer scope and calls resetContext on every exit, so the argument and
			// field names declared here do not stay visible to the next declaration.
			popSymbolScope();
			resetContext();
		}
		return;
	}

	// $ANTLR end "buffer"

	// $ANTLR start "entry"
	// entry returns [Type res] : ( ID e1= expr (e2= expr )? )+ ;
	public final Type entry() throws RecognitionException {
		// Returns null when the walk fails, because res is set only after the whole field loop has
		// finished.
		Type res = null;

		CommonTree ID14 = null;
		expr_return e1 = null;

		expr_return e2 = null;

		// Collects the fields in the order they appear; build turns them into the result Type.
		TypeBuilder builder = new TypeBuilder();
		try {
			{
				// ( ID e1= expr (e2= expr )? )+
				int cnt6 = 0;
				// The (ID expr expr?)+ loop needs at least one field, and cnt6 counts the
				// completed fields.
				loop6: while (true) {
					int alt6 = 2;
					switch (input.LA(1)) {
					case ID: {
						alt6 = 1;
					}
						break;
					}

					switch (alt6) {
					case 1:
					{
						ID14 = (CommonTree) match(input, ID, FOLLOW_ID_in_entry552);
						// Each field name is declared as FIELD in the enclosing buffer scope
						// before its expressions are walked.
						declare(ID14, MmuSymbolKind.FIELD, false);
						pushFollow(FOLLOW_expr_in_entry564);
						e1 = expr(0);

						state._fsp--;

						// Reset on every pass, so a field written without a second expression does
						// not reuse the one from the previous field.
						e2 = null;
						// (e2= expr )?
						int alt5 = 2;
						// A second expression is taken only when the next node can start one, and
						// this list must match expr's dispatch. A bare ID is not in the list,
						// because named values arrive under LOCATION. So for the children a 8 b 4
						// 16, field a gets e1 = 8 and no e2, since b follows, while field b gets 4
						// and 16.
						switch (input.LA(1)) {
						case AMPER:
						case AND:
						case BINARY_CONST:
						case CARD_CONST:
						case DIV:
						case DOUBLE_STAR:
						case EQ:
						case GEQ:
						case HEX_CONST:
						case LEFT_BROCKET:
						case LEFT_SHIFT:
						case LEQ:
						case MINUS:
						case MUL:
						case NEQ:
						case NOT:
						case OR:
						case PLUS:
						case REM:
						case RIGHT_BROCKET:
						case RIGHT_SHIFT:
						case ROTATE_LEFT:
						case ROTATE_RIGHT:
						case TILDE:
						case UP_ARROW:
						case VERT_BAR:
						case LOCATION:
						case UMINUS:
						case UPLUS:
							alt5 = 1;
							break;
						}

						switch (alt5) {
						case 1:
						{
							pushFollow(FOLLOW_expr_in_entry569);
							e2 = expr(0);

							state._fsp--;

						}
							break;

						}

						// e2 is null for a field with only one expression. e1 is null only if its
						// expression failed.
						builder.addField(ID14, e1 != null ? e1.res : null,
								e2 != null ? e2.res : null);
					}
						break;

					default:
						// If the very first node is not an ID, the list would be empty, which the
						// + rule forbids, so EarlyExitException is raised. Once at least one field
						// has been read, a non-ID node simply ends the loop.
						if (cnt6 >= 1)
							break loop6;
						EarlyExitException eee = new EarlyExitException(6, input);
						throw eee;
					}
					cnt6++;
				}

			}

			// build is skipped only when an exception reaches this rule, such as the early exit
			// above. Errors inside nested expr calls are recovered there and appear here as null
			// values.
			res = builder.build();
		} catch (RecognitionException re) {
			reportError(re);
			recover(input, re);
		} finally {
		}
		return res;
	}

	// $ANTLR end "entry"

	/**
	 * Walks the {@code mmu} declaration.
	 * Rule: ^( MMU ID ID ID ID expr ^( MMU_VAR ID ( ID | expr ) )* ( ID sequence )* )
	 * 
	 * @throws RecognitionException
	 *           Thrown if the tree cannot be walked.
	 * 
	 */

	public final void mmu() throws RecognitionException {
		CommonTree ID15 = null;
		CommonTree argName = null;
		CommonTree viewName = null;
		CommonTree dataName = null;

		expr_return dataSize = null;

		try {
			{
				match(input, MMU, FOLLOW_MMU_in_mmu597);
				match(input, Token.DOWN, null);
				ID15 = (CommonTree) match(input, ID, FOLLOW_ID_in_mmu601);
				// Opens the memory's scope. The argument, the data name, the variables and the
				// attributes declared below stay in it until the finally block pops it.
				declareAndPushSymbolScope(ID15, MmuSymbolKind.MEMORY);
				argName = (CommonTree) match(input, ID, FOLLOW_ID_in_mmu615);
				declare(argName, MmuSymbolKind.ARGUMENT, false);
				// viewName is matched but not declared, while the argument before it and the data
				// name after it are both declared.
				viewName = (CommonTree) match(input, ID, FOLLOW_ID_in_mmu621);
				dataName = (CommonTree) match(input, ID, FOLLOW_ID_in_mmu633);
				declare(dataName, MmuSymbolKind.DATA, false);
				pushFollow(FOLLOW_expr_in_mmu639);
				// The fifth child is the data size expression, walked from depth 0.
				dataSize = expr(0);

				state._fsp--;

				// newMemoryBuilder gets the four names and the size before any variable or
				// attribute is walked, so everything found later is added to this one builder.
				MemoryBuilder memoryBuilder = newMemoryBuilder(ID15, argName,
						viewName, dataName, dataSize != null ? dataSize.res : null);

				// ( ^( MMU_VAR ID ( ID | expr ) ) )*
				loop7: while (true) {
					// All MMU_VAR nodes must come before the attributes. This loop stops at the
					// first node of any other type, and the attribute loop below accepts only ID.
					int alt7 = 2;
					switch (input.LA(1)) {
					case MMU_VAR: {
						alt7 = 1;
					}
						break;
					}

					switch (alt7) {
					case 1:
					{
						match(input, MMU_VAR, FOLLOW_MMU_VAR_in_mmu662);
						match(input, Token.DOWN, null);
						CommonTree ID18 = (CommonTree) match(input, ID, FOLLOW_ID_in_mmu666);
						// Each variable name is declared as VAR before its value is walked.
						declare(ID18, MmuSymbolKind.VAR, false);
						// The value is either a bare ID, passed on as a node, or an expression
						// whose root is one of the listed types. Anything else is reported as
						// having no viable alternative.
						int alt9 = 2;
						switch (input.LA(1)) {
						case ID: {
							alt9 = 1;
						}
							break;
						case AMPER:
						case AND:
						case BINARY_CONST:
						case CARD_CONST:
						case DIV:
						case DOUBLE_STAR:
						case EQ:
						case GEQ:
						case HEX_CONST:
						case LEFT_BROCKET:
						case LEFT_SHIFT:
						case LEQ:
						case MINUS:
						case MUL:
						case NEQ:
						case NOT:
						case OR:
						case PLUS:
						case REM:
						case RIGHT_BROCKET:
						case RIGHT_SHIFT:
						case ROTATE_LEFT:
						case ROTATE_RIGHT:
						case TILDE:
						case UP_ARROW:
						case VERT_BAR:
						case LOCATION:
						case UMINUS:
						case UPLUS: {
							alt9 = 2;
						}
							break;
						default:
							NoViableAltException nvae = new NoViableAltException("", 7,
									0, input);
							throw nvae;
						}

						switch (alt9) {
						case 1:
						{
							CommonTree varValue = (CommonTree) match(input, ID, FOLLOW_ID_in_mmu687);
							// Passes the identifier node itself; the expression case below passes
							// a built Node instead.
							memoryBuilder.addVariable(ID18, varValue);
						}
							break;
						case 2:
						{
							pushFollow(FOLLOW_expr_in_mmu710);
							expr_return varExpr = expr(0);

							state._fsp--;

							memoryBuilder.addVariable(ID18, varExpr != null ? varExpr.res : null);
						}
							break;

						}

						match(input, Token.UP, null);
					}
						break;

					default:
						break loop7;
					}
				}

				// ( ID sequence )*
				loop8: while (true) {
					// Each attribute is an ID followed by a SEQUENCE subtree. The loop ends at the
					// first non-ID node, normally the closing UP.
					int alt8 = 2;
					switch (input.LA(1)) {
					case ID: {
						alt8 = 1;
					}
						break;
					}

					switch (alt8) {
					case 1:
					{
						CommonTree ID17_tree = (CommonTree) match(input, ID, FOLLOW_ID_in_mmu739);
						// Each attribute is declared in the memory scope before its body is
						// walked, and stays declared while the later attributes are walked.
						declare(ID17_tree, MmuSymbolKind.ATTRIBUTE, false);
						pushFollow(FOLLOW_sequence_in_mmu754);
						// sequence returns an empty list for a body with no statements and null
						// when walking it failed. Either value is passed to addAttribute.
						List<Stmt> ID17_seq = sequence();

						state._fsp--;

						memoryBuilder.addAttribute(ID17_tree, ID17_seq);
					}
						break;

					default:
						break loop8;
					}
				}

				// The memory is built only after every variable and attribute has been added, and
				// before the closing UP is matched.
				memoryBuilder.build();
				match(input, Token.UP, null);
			}

		} catch (RecognitionException re) {
			reportError(re);
			recover(input, re);
		} finally {
			// Same cleanup as in buffer: on every exit, pop the memory scope and call
			// resetContext.
			popSymbolScope();
			resetContext();
		}
		return;
	}

	// $ANTLR end "mmu"

	/**
	 * Generates an intermediate representation of a sequence-like code block.
	 * Rule: ^(SEQUENCE statement*)
	 * 
	 * @throws RecognitionException
	 *           Thrown if the tree cannot be walked.
	 * @return an intermediate representation of the block.
	 * 
	 */

	public final List<Stmt> sequence() throws RecognitionException {
		// Stays null until the statements have been walked, so a recovered error makes the method
		// return null.
		List<Stmt> res = null;

		statement_return statement19 = null;

		// Grows in tree order, one entry per statement node.
		List<Stmt> stmts = new ArrayList<Stmt>();
		try {
			{
				match(input, SEQUENCE, FOLLOW_SEQUENCE_in_sequence817);
				// A SEQUENCE node with no children has no DOWN in the node stream, so matching
				// DOWN unconditionally would fail on an empty body. In that case stmts stays empty
				// and an empty list is returned.
				if (input.LA(1) == Token.DOWN) {
					match(input, Token.DOWN, null);
					// ( statement )*
					loop10: while (true) {
						// Only the seven statement root types keep the loop going. They are the
						// same types statement dispatches on, so the two lists must change
						// together.
						int alt10 = 2;
						switch (input.LA(1)) {
						case ASSIGN:
						case DOT:
						case EXCEPTION:
						case ID:
						case IF:
						case TRACE:
						case INSTANCE_CALL:
							alt10 = 1;
							break;
						}

						switch (alt10) {
						case 1:
						{
							pushFollow(FOLLOW_statement_in_sequence822);
							statement19 = statement();

							state._fsp--;

							// Passes the statement's first node, recorded in
							// statement_return.start, together with the built statement, so
							// checkNotNull has the source node as well as the value.
							checkNotNull(((CommonTree) (statement19 != null ? ((CommonTree) statement19
									.getStart()) : null)),
									(statement19 != null ? statement19.res : null));
							stmts.add(statement19 != null ? statement19.res : null);
						}
							break;

						default:
							break loop10;
						}
					}

					match(input, Token.UP, null);
				}
			}

			// Assigned after the loop, so an exception reaching this rule leaves res null instead
			// of returning a partial list.
			res = stmts;
		} catch (RecognitionException re) {
			reportError(re);
			recover(input, re);
		} finally {
		}
		return res;
	}

	// $ANTLR end "sequence"

	public static class statement_return extends TreeRuleReturnScope {
		/**
		 * Carries the built statement alongside the start node that TreeRuleReturnScope records;
		 * sequence reads both.
		 */
		public Stmt res;
	}

	/**
	 * Generates an intermediate representation of a statement.
	 * Rule: attributeCallStmt | assignmentStmt | conditionalStmt | functionCallStmt
	 * 
	 * @throws RecognitionException
	 *           Thrown if the tree cannot be walked.
	 * @return an intermediate representation of the statement.
	 * 
	 */

	public final statement_return statement() throws RecognitionException {
		statement_return retval = new statement_return();
		// Records the first node before anything is consumed, so callers can refer to where the
		// statement began.
		retval.start = input.LT(1);

		Stmt res = null;

		try {
			{
				int alt11 = 4;
				// DOT, ID and INSTANCE_CALL all start an attribute call. ASSIGN, IF, and TRACE or
				// EXCEPTION pick the other three rules.
				switch (input.LA(1)) {
				case DOT:
				case ID:
				case INSTANCE_CALL:
					alt11 = 1;
					break;
				case ASSIGN:
					alt11 = 2;
					break;
				case IF:
					alt11 = 3;
					break;
				case EXCEPTION:
				case TRACE:
					alt11 = 4;
					break;
				// An unknown root is reported and recovered here, and the returned scope keeps a
				// null res.
				default:
					NoViableAltException nvae = new NoViableAltException("",
							11, 0, input);
					throw nvae;
				}

				switch (alt11) {
				case 1:
				{
					pushFollow(FOLLOW_attributeCallStmt_in_statement855);
					res = attributeCallStmt();

					state._fsp--;

				}
					break;
				case 2:
				{
					pushFollow(FOLLOW_assignmentStmt_in_statement865);
					res = assignmentStmt();

					state._fsp--;

				}
					break;
				case 3:
				{
					pushFollow(FOLLOW_conditionalStmt_in_statement875);
					res = conditionalStmt();

					state._fsp--;

				}
					break;
				case 4:
				{
					pushFollow(FOLLOW_functionCallStmt_in_statement885);
					res = functionCallStmt();

					state._fsp--;

				}
					break;

				}

				// retval.res is set only after the chosen rule has returned.
				retval.res = res;
			}

		} catch (RecognitionException re) {
			reportError(re);
			recover(input, re);
		} finally {
		}
		return retval;
	}

	// $ANTLR end "statement"

	// $ANTLR start "attributeCallStmt"
	// attributeCallStmt : ID | ^( DOT ID ID ) | attributeRef
	public final Stmt attributeCallStmt() throws RecognitionException {
		Stmt res = null;

		try {
			int alt12 = 3;
			// The statement is either a plain ID, a ^(DOT ID ID) pair, or an INSTANCE_CALL subtree
			// handled by attributeRef.
			switch (input.LA(1)) {
			case ID:
				alt12 = 1;
				break;
			case DOT:
				alt12 = 2;
				break;
			case INSTANCE_CALL:
				alt12 = 3;
				break;
			default:
				NoViableAltException nvae = new NoViableAltException("",
						12, 0, input);
				throw nvae;
			}

			switch (alt12) {
			case 1:
			{
				match(input, ID, FOLLOW_ID_in_attributeCallStmt906);
			}
				break;
			case 2:
			{
				match(input, DOT, FOLLOW_DOT_in_attributeCallStmt915);
				match(input, Token.DOWN, null);
				match(input, ID, FOLLOW_ID_in_attributeCallStmt917);
				match(input, ID, FOLLOW_ID_in_attributeCallStmt919);
				match(input, Token.UP, null);
			}
				break;
			case 3:
			{
				pushFollow(FOLLOW_attributeRef_in_attributeCallStmt928);
				// Passes false for isLocation. variableAtom passes its isTarget flag here instead,
				// and that flag is true on the left side of an assignment.
				attributeRef(false);

				state._fsp--;

			}
				break;

			}

		} catch (RecognitionException re) {
			reportError(re);
			recover(input, re);
		} finally {
		}
		return res;
	}

	// $ANTLR end "attributeCallStmt"

	/**
	 * Generates an intermediate representation of an assignment statement.
	 * Rule: ^( ASSIGN variable expr )
	 * 
	 * @throws RecognitionException
	 *           Thrown if the tree cannot be walked.
	 * @return an intermediate representation of the assignment statement.
	 * 
	 */

	public final Stmt assignmentStmt() throws RecognitionException {
		Stmt res = null;

		CommonTree aTok = null;
		Node loc = null;

		expr_return expr20 = null;

		try {
			{
				// The ASSIGN node is kept and given to newAssignment along with both sides.
				aTok = (CommonTree) match(input, ASSIGN, FOLLOW_ASSIGN_in_assignmentStmt953);
				match(input, Token.DOWN, null);
				pushFollow(FOLLOW_variable_in_assignmentStmt957);
				// true marks the left side as a target. The flag travels through variableConcat,
				// variableBitfield and variableAtom down to attributeRef.
				loc = variable(true);

				state._fsp--;

				pushFollow(FOLLOW_expr_in_assignmentStmt962);
				// The right side can be any expression and is walked from depth 0.
				expr20 = expr(0);

				state._fsp--;

				match(input, Token.UP, null);
				// Built after UP, so both children must be present and no extra child may follow
				// them.
				res = newAssignment(aTok, loc, expr20 != null ? expr20.res : null);
			}

		} catch (RecognitionException re) {
			reportError(re);
			recover(input, re);
		} finally {
		}
		return res;
	}

	// $ANTLR end "assignmentStmt"

	public final Stmt conditionalStmt() throws RecognitionException {
		Stmt ifStmt21 = null;

		try {
			{
				pushFollow(FOLLOW_ifStmt_in_conditionalStmt1001);
				ifStmt21 = ifStmt();

				state._fsp--;

			}

		} catch (RecognitionException re) {
			reportError(re);
			recover(input, re);
		} finally {
		}
		// Returns ifStmt's result unchanged, including null after a recovered error.
		return ifStmt21;
	}

	// ifStmt : ^( IF expr sequence ( ^( ELSEIF expr sequence ) )* ( ^( ELSE sequence ) )? )
	public final Stmt ifStmt() throws RecognitionException {
		// Stays null unless the whole IF tree, including its closing UP, was walked and built.
		Stmt res = null;

		CommonTree IF23 = null;
		CommonTree ELSE24 = null;
		expr_return conditionExpr = null;

		List<Stmt> thenStmt22 = null;

		expr_return elsifExpr = null;

		List<Stmt> elsifStmt = null;

		List<Stmt> elseStmt25 = null;

		try {
			{
				IF23 = (CommonTree) match(input, IF, FOLLOW_IF_in_ifStmt1025);
				match(input, Token.DOWN, null);
				pushFollow(FOLLOW_expr_in_ifStmt1029);
				// The condition is the first child, and the then-branch must follow it as a
				// SEQUENCE.
				conditionExpr = expr(0);

				state._fsp--;

				pushFollow(FOLLOW_sequence_in_ifStmt1034);
				thenStmt22 = sequence();

				state._fsp--;

				// The builder starts with the condition and the then-branch. Elseif branches are
				// added in tree order, and the else branch is added last.
				IfBuilder builder = new IfBuilder(IF23,
						conditionExpr != null ? conditionExpr.res : null, thenStmt22);

				// ( ^( ELSEIF expr sequence ) )*
				loop12: while (true) {
					// Zero or more ^(ELSEIF cond seq) children. For if a, elsif b, elsif c, else,
					// addElseIf is called first for b and then for c, and setElse is called once.
					int alt12 = 2;
					switch (input.LA(1)) {
					case ELSEIF: {
						alt12 = 1;
					}
						break;
					}

					switch (alt12) {
					case 1:
					{
						CommonTree ELSIF24 = (CommonTree) match(input, ELSEIF, FOLLOW_ELSEIF_in_ifStmt1057);
						match(input, Token.DOWN, null);
						pushFollow(FOLLOW_expr_in_ifStmt1061);
						elsifExpr = expr(0);

						state._fsp--;

						pushFollow(FOLLOW_sequence_in_ifStmt1066);
						elsifStmt = sequence();

						state._fsp--;

						match(input, Token.UP, null);
						builder.addElseIf(ELSIF24, elsifExpr != null ? elsifExpr.res : null,
								elsifStmt);
					}
						break;

					default:
						break loop12;
					}
				}

				// ( ^( ELSE sequence ) )?
				int alt13 = 2;
				// At most one ELSE, and only after the elseif branches; an ELSEIF placed after
				// ELSE makes the closing UP fail.
				switch (input.LA(1)) {
				case ELSE:
					alt13 = 1;
					break;
				}

				switch (alt13) {
				case 1:
				{
					ELSE24 = (CommonTree) match(input, ELSE, FOLLOW_ELSE_in_ifStmt1092);
					match(input, Token.DOWN, null);
					pushFollow(FOLLOW_sequence_in_ifStmt1096);
					elseStmt25 = sequence();

					state._fsp--;

					match(input, Token.UP, null);
					builder.setElse(ELSE24, elseStmt25);
				}
					break;

				}

				match(input, Token.UP, null);
				// build runs after the IF node's UP has matched, so all branches have been added
				// first.
				res = builder.build();
			}

		} catch (RecognitionException re) {
			reportError(re);
			recover(input, re);
		} finally {
		}
		return res;
	}

	// $ANTLR end "ifStmt"

	// functionCallStmt : ^( TRACE STRING_CONST expr* ) | ^( EXCEPTION STRING_CONST )
	public final Stmt functionCallStmt() throws RecognitionException {
		Stmt res = null;

		CommonTree msg = null;
		expr_return expr26 = null;

		try {
			int alt15 = 2;
			// The TRACE and EXCEPTION roots choose between the two forms; statement only calls
			// here for these two types.
			switch (input.LA(1)) {
				case TRACE:
					alt15 = 1;
					break;
				case EXCEPTION:
					alt15 = 2;
					break;
				default:
					NoViableAltException nvae = new NoViableAltException("",
							16, 0, input);
					throw nvae;
			}

			switch (alt15) {
			case 1:
			{
				match(input, TRACE, FOLLOW_TRACE_in_functionCallStmt1135);
				match(input, Token.DOWN, null);
				msg = (CommonTree) match(input, STRING_CONST, FOLLOW_STRING_CONST_in_functionCallStmt1139);
				// Trace arguments are collected in order. The list is empty when only the message
				// is given.
				List<Node> exprs = new ArrayList<Node>();
				// ( expr )*
				loop14: while (true) {
					int alt14 = 2;
					// Same expression-start list as in entry and expr. Any other node, normally
					// UP, ends the argument list.
					switch (input.LA(1)) {
					case AMPER:
					case AND:
					case BINARY_CONST:
					case CARD_CONST:
					case DIV:
					case DOUBLE_STAR:
					case EQ:
					case GEQ:
					case HEX_CONST:
					case LEFT_BROCKET:
					case LEFT_SHIFT:
					case LEQ:
					case MINUS:
					case MUL:
					case NEQ:
					case NOT:
					case OR:
					case PLUS:
					case REM:
					case RIGHT_BROCKET:
					case RIGHT_SHIFT:
					case ROTATE_LEFT:
					case ROTATE_RIGHT:
					case TILDE:
					case UP_ARROW:
					case VERT_BAR:
					case LOCATION:
					case UMINUS:
					case UPLUS:
						alt14 = 1;
						break;
					}

					switch (alt14) {
					case 1:
					{
						pushFollow(FOLLOW_expr_in_functionCallStmt1154);
						expr26 = expr(0);

						state._fsp--;

						// Each argument's first node and its value go to checkNotNull before the
						// value is added.
						checkNotNull(((CommonTree) (expr26 != null ? ((CommonTree) expr26
								.getStart()) : null)),
								(expr26 != null ? expr26.res : null));
						exprs.add(expr26 != null ? expr26.res : null);
					}
						break;

					default:
						break loop14;
					}
				}

				match(input, Token.UP, null);
				// newTrace receives the message string node and the argument Nodes.
				res = newTrace(msg, exprs);
			}
				break;
			case 2:
			{
				match(input, EXCEPTION, FOLLOW_EXCEPTION_in_functionCallStmt1180);
				match(input, Token.DOWN, null);
				// An exception statement has exactly one child, its message string; a second child
				// would make UP fail.
				msg = (CommonTree) match(input, STRING_CONST, FOLLOW_STRING_CONST_in_functionCallStmt1184);
				match(input, Token.UP, null);
				res = newException(msg);
			}
				break;

			}

		} catch (RecognitionException re) {
			reportError(re);
			recover(input, re);
		} finally {
		}
		return res;
	}

	// $ANTLR end "functionCallStmt"

	// $ANTLR start "attributeRef"
	// attributeRef[boolean isLocation] returns [Node res] : ^( INSTANCE_CALL ^( INSTANCE ID expr* ) ( ID )? ) ;
	public final Node attributeRef(boolean isLocation)
			throws RecognitionException {
		// Tree shape ^(INSTANCE_CALL ^(INSTANCE ID expr*) ID?). The inner INSTANCE holds the name
		// and the argument expressions, and an optional trailing ID sits next to it.
		Node res = null;

		CommonTree ID29 = null;
		CommonTree arg = null;
		expr_return argExpr = null;

		// Never null; it is empty when the instance has no arguments, so newAttributeRef always
		// receives a list.
		List<Node> args = new ArrayList<Node>();
		try {
			{
				match(input, INSTANCE_CALL, FOLLOW_INSTANCE_CALL_in_attributeRef1220);
				match(input, Token.DOWN, null);
				match(input, INSTANCE, FOLLOW_INSTANCE_in_attributeRef1223);
				match(input, Token.DOWN, null);
				// The instance name is matched before its arguments are walked.
				ID29 = (CommonTree) match(input, ID, FOLLOW_ID_in_attributeRef1227);
				// ( expr )*
				loop16: while (true) {
					int alt16 = 2;
					switch (input.LA(1)) {
					case AMPER:
					case AND:
					case BINARY_CONST:
					case CARD_CONST:
					case DIV:
					case DOUBLE_STAR:
					case EQ:
					case GEQ:
					case HEX_CONST:
					case LEFT_BROCKET:
					case LEFT_SHIFT:
					case LEQ:
					case MINUS:
					case MUL:
					case NEQ:
					case NOT:
					case OR:
					case PLUS:
					case REM:
					case RIGHT_BROCKET:
					case RIGHT_SHIFT:
					case ROTATE_LEFT:
					case ROTATE_RIGHT:
					case TILDE:
					case UP_ARROW:
					case VERT_BAR:
					case LOCATION:
					case UMINUS:
					case UPLUS:
						alt16 = 1;
						break;
					}

					switch (alt16) {
					case 1:
					{
						pushFollow(FOLLOW_expr_in_attributeRef1232);
						argExpr = expr(0);

						state._fsp--;

						// A failed argument adds a null, which keeps the later arguments at their
						// positions.
						args.add(argExpr != null ? argExpr.res : null);
					}
						break;

					default:
						break loop16;
					}
				}

				// Leaves INSTANCE but stays inside INSTANCE_CALL, where the optional ID follows.
				match(input, Token.UP, null);

				// ( ID )?
				int alt17 = 2;
				// arg stays null when no ID follows the INSTANCE subtree.
				switch (input.LA(1)) {
				case ID:
					alt17 = 1;
					break;
				}

				switch (alt17) {
				case 1:
				{
					arg = (CommonTree) match(input, ID, FOLLOW_ID_in_attributeRef1241);
				}
					break;

				}

				match(input, Token.UP, null);
				// isLocation is passed through from the caller unchanged.
				res = newAttributeRef(ID29, isLocation, args, arg);
			}

		} catch (RecognitionException re) {
			reportError(re);
			recover(input, re);
		} finally {
		}
		return res;
	}

	// $ANTLR end "attributeRef"

	public static class expr_return extends TreeRuleReturnScope {
		/**
		 * The built expression. It is null after a recovered error, while the scope object itself
		 * is always returned.
		 */
		public Node res;
	}

	/**
	 * Generates an intermediate representation of an expression.
	 * Rule: atom | binaryExpr | unaryExpr
	 * 
	 * @throws RecognitionException
	 *           Thrown if the tree cannot be walked.
	 * @return an intermediate representation of the expression.
	 * 
	 */

	public final expr_return expr(int depth) throws RecognitionException {
		// Created before the try, so callers always get a non-null scope and only need to check
		// res.
		expr_return retval = new expr_return();
		// start lets callers such as functionCallStmt refer to the expression's first node.
		retval.start = input.LT(1);

		Node result = null;

		try {
			int alt18 = 3;

			// The root picks the alternative. Constants and LOCATION go to atom, the 21 binary
			// operator types go to binaryExpr, and NOT, TILDE, UMINUS and UPLUS go to unaryExpr.
			// Unary minus has its own type, UMINUS, separate from binary MINUS, so one node of
			// lookahead is enough.
			switch (input.LA(1)) {
			case BINARY_CONST:
			case CARD_CONST:
			case HEX_CONST:
			case LOCATION: {
				alt18 = 1;
			}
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
			case VERT_BAR: {
				alt18 = 2;
			}
				break;

			case NOT:
			case TILDE:
			case UMINUS:
			case UPLUS: {
				alt18 = 3;
			}
				break;

			// There is no ID case. A named value always arrives wrapped in LOCATION, so a bare ID
			// here is reported as having no viable alternative.
			default:
				NoViableAltException nvae = new NoViableAltException("", 19, 0,
						input);

				throw nvae;
			}

			switch (alt18) {
			case 1:
			{
				pushFollow(FOLLOW_atom_in_expr1286);
				// atom takes no depth; the location rules walk their inner expressions from depth
				// 0.
				result = atom();
				state._fsp--;
			}
				break;
			case 2:
			{
				pushFollow(FOLLOW_binaryExpr_in_expr1296);
				// Depth grows by one here and by one more inside binaryExpr for each operand. So
				// for ^(PLUS ^(MUL a b) c) walked with expr(0), PLUS is handled at depth 1, its
				// operands at depth 2, and MUL at depth 3.
				result = binaryExpr(depth + 1);
				state._fsp--;
			}
				break;
			case 3:
			{
				pushFollow(FOLLOW_unaryExpr_in_expr1307);
				result = unaryExpr(depth + 1);
				state._fsp--;
			}
				break;

			}
			// Set only after the chosen rule returns. That rule catches its own errors, so result
			// may be null here.
			retval.res = result;

		} catch (RecognitionException re) {
			reportError(re);
			recover(input, re);
		} finally {
		}
		return retval;
	}

	// $ANTLR end "expr"

	// ifExpr : ^( IF expr expr elseIfExpr* elseExpr? ) ; builds no result
	public final Node ifExpr(int depth) throws RecognitionException {
		Node res = null;

		try {
			match(input, IF, FOLLOW_IF_in_ifExpr1333);
			match(input, Token.DOWN, null);
			pushFollow(FOLLOW_expr_in_ifExpr1335);
			expr(depth);
			state._fsp--;
			pushFollow(FOLLOW_expr_in_ifExpr1338);
			expr(depth);
			state._fsp--;

			loop19: while (true) {
				int alt19 = 2;
				if (input.LA(1) == ELSEIF) {
					alt19 = 1;
				}

				switch (alt19) {
				case 1:
				{
					pushFollow(FOLLOW_elseIfExpr_in_ifExpr1341);
					elseIfExpr(depth);
					state._fsp--;
				}
					break;

				default:
					break loop19;
				}
			}

			if (input.LA(1) == ELSE) {
				pushFollow(FOLLOW_elseExpr_in_ifExpr1345);
				elseExpr(depth);
				state._fsp--;
			}

			match(input, Token.UP, null);
		} catch (RecognitionException re) {
			reportError(re);
			recover(input, re);
		} finally {
		}
		return res;
	}

	// $ANTLR end "ifExpr"

	// elseIfExpr : ^( ELSEIF expr expr ) ; builds no result
	public final Node elseIfExpr(int depth) throws RecognitionException {
		Node res = null;

		try {
			match(input, ELSEIF, FOLLOW_ELSEIF_in_elseIfExpr1372);
			match(input, Token.DOWN, null);
			pushFollow(FOLLOW_expr_in_elseIfExpr1374);
			expr(depth);
			state._fsp--;
			pushFollow(FOLLOW_expr_in_elseIfExpr1377);
			expr(depth);
			state._fsp--;
			match(input, Token.UP, null);
		} catch (RecognitionException re) {
			reportError(re);
			recover(input, re);
		} finally {
		}
		return res;
	}

	// $ANTLR end "elseIfExpr"

	// elseExpr : ^( ELSE expr ) ; builds no result
	public final Node elseExpr(int depth) throws RecognitionException {
		Node res = null;

		try {
			match(input, ELSE, FOLLOW_ELSE_in_elseExpr1403);
			match(input, Token.DOWN, null);
			pushFollow(FOLLOW_expr_in_elseExpr1405);
			expr(depth);
			state._fsp--;
			match(input, Token.UP, null);
		} catch (RecognitionException re) {
			reportError(re);
			recover(input, re);
		} finally {
		}
		return res;
	}

	// $ANTLR end "elseExpr"

	// $ANTLR start "binaryExpr"
	// binaryExpr returns [Node res] : ^( ( OR | AND | VERT_BAR | UP_ARROW | AMPER | EQ | NEQ | LEQ | GEQ | LEFT_BROCKET | RIGHT_BROCKET | LEFT_SHIFT | RIGHT_SHIFT | ROTATE_LEFT | ROTATE_RIGHT | PLUS | MINUS | MUL | DIV | REM | DOUBLE_STAR ) expr expr ) ;
	public final Node binaryExpr(int depth) throws RecognitionException {
		// Stays null if an exception reaches this rule before newExpression runs.
		Node res = null;

		CommonTree op = null;
		expr_return left = null;

		expr_return right = null;

		try {
			{
				int alt19 = 21;
				// Each of the 21 operator types has its own case. The cases differ only in the
				// token they match, and all share the single newExpression call at the end.
				switch (input.LA(1)) {
				case OR: {
					alt19 = 1;
				}
					break;
				case AND: {
					alt19 = 2;
				}
					break;
				case VERT_BAR: {
					alt19 = 3;
				}
					break;
				case UP_ARROW: {
					alt19 = 4;
				}
					break;
				case AMPER: {
					alt19 = 5;
				}
					break;
				case EQ: {
					alt19 = 6;
				}
					break;
				case NEQ: {
					alt19 = 7;
				}
					break;
				case LEQ: {
					alt19 = 8;
				}
					break;
				case GEQ: {
					alt19 = 9;
				}
					break;
				case LEFT_BROCKET: {
					alt19 = 10;
				}
					break;
				case RIGHT_BROCKET: {
					alt19 = 11;
				}
					break;
				case LEFT_SHIFT: {
					alt19 = 12;
				}
					break;
				case RIGHT_SHIFT: {
					alt19 = 13;
				}
					break;
				case ROTATE_LEFT: {
					alt19 = 14;
				}
					break;
				case ROTATE_RIGHT: {
					alt19 = 15;
				}
					break;
				case PLUS: {
					alt19 = 16;
				}
					break;
				case MINUS: {
					alt19 = 17;
				}
					break;
				case MUL: {
					alt19 = 18;
				}
					break;
				case DIV: {
					alt19 = 19;
				}
					break;
				case REM: {
					alt19 = 20;
				}
					break;
				case DOUBLE_STAR: {
					alt19 = 21;
				}
					break;
				default:
					NoViableAltException nvae = new NoViableAltException("", 22,
							0, input);

					throw nvae;
				}

				switch (alt19) {
				case 1:
				{
					// op keeps the operator node, which is what tells newExpression which of the
					// 21 operations to build.
					op = (CommonTree) match(input, OR, FOLLOW_OR_in_binaryExpr1438);
					match(input, Token.DOWN, null);
					pushFollow(FOLLOW_expr_in_binaryExpr1453);
					// The left operand is walked first, then the right, each with depth one above
					// this operator's.
					left = expr(depth + 1);
					state._fsp--;
					pushFollow(FOLLOW_expr_in_binaryExpr1458);
					right = expr(depth + 1);
					state._fsp--;
					// UP closes the operator node, so a third child fails here instead of being
					// ignored.
					match(input, Token.UP, null);
				}
					break;
				case 2:
				{
					op = (CommonTree) match(input, AND, FOLLOW_AND_in_binaryExpr1471);
					match(input, Token.DOWN, null);
					pushFollow(FOLLOW_expr_in_binaryExpr1485);
					left = expr(depth + 1);
					state._fsp--;
					pushFollow(FOLLOW_expr_in_binaryExpr1490);
					right = expr(depth + 1);
					state._fsp--;
					match(input, Token.UP, null);
				}
					break;
				case 3:
				{
					op = (CommonTree) match(input, VERT_BAR, FOLLOW_VERT_BAR_in_binaryExpr1503);
					match(input, Token.DOWN, null);
					pushFollow(FOLLOW_expr_in_binaryExpr1512);
					left = expr(depth + 1);
					state._fsp--;
					pushFollow(FOLLOW_expr_in_binaryExpr1517);
					right = expr(depth + 1);
					state._fsp--;
					match(input, Token.UP, null);
				}
					break;
				case 4:
				{
					op = (CommonTree) match(input, UP_ARROW, FOLLOW_UP_ARROW_in_binaryExpr1530);
					match(input, Token.DOWN, null);
					pushFollow(FOLLOW_expr_in_binaryExpr1539);
					left = expr(depth + 1);
					state._fsp--;
					pushFollow(FOLLOW_expr_in_binaryExpr1544);
					right = expr(depth + 1);
					state._fsp--;
					match(input, Token.UP, null);
				}
					break;
				case 5:
				{
					op = (CommonTree) match(input, AMPER, FOLLOW_AMPER_in_binaryExpr1557);
					match(input, Token.DOWN, null);
					pushFollow(FOLLOW_expr_in_binaryExpr1569);
					left = expr(depth + 1);
					state._fsp--;
					pushFollow(FOLLOW_expr_in_binaryExpr1574);
					right = expr(depth + 1);
					state._fsp--;
					match(input, Token.UP, null);
				}
					break;
				case 6:
				{
					op = (CommonTree) match(input, EQ, FOLLOW_EQ_in_binaryExpr1587);
					match(input, Token.DOWN, null);
					pushFollow(FOLLOW_expr_in_binaryExpr1602);
					left = expr(depth + 1);
					state._fsp--;
					pushFollow(FOLLOW_expr_in_binaryExpr1607);
					right = expr(depth + 1);
					state._fsp--;
					match(input, Token.UP, null);
				}
					break;
				case 7:
				{
					op = (CommonTree) match(input, NEQ, FOLLOW_NEQ_in_binaryExpr1620);
					match(input, Token.DOWN, null);
					pushFollow(FOLLOW_expr_in_binaryExpr1634);
					left = expr(depth + 1);
					state._fsp--;
					pushFollow(FOLLOW_expr_in_binaryExpr1639);
					right = expr(depth + 1);
					state._fsp--;
					match(input, Token.UP, null);
				}
					break;
				case 8:
				{
					op = (CommonTree) match(input, LEQ, FOLLOW_LEQ_in_binaryExpr1652);
					match(input, Token.DOWN, null);
					pushFollow(FOLLOW_expr_in_binaryExpr1666);
					left = expr(depth + 1);
					state._fsp--;
					pushFollow(FOLLOW_expr_in_binaryExpr1671);
					right = expr(depth + 1);
					state._fsp--;
					match(input, Token.UP, null);
				}
					break;
				case 9:
				{
					op = (CommonTree) match(input, GEQ, FOLLOW_GEQ_in_binaryExpr1684);
					match(input, Token.DOWN, null);
					pushFollow(FOLLOW_expr_in_binaryExpr1698);
					left = expr(depth + 1);
					state._fsp--;
					pushFollow(FOLLOW_expr_in_binaryExpr1703);
					right = expr(depth + 1);
					state._fsp--;
					match(input, Token.UP, null);
				}
					break;
				case 10:
				{
					op = (CommonTree) match(input, LEFT_BROCKET, FOLLOW_LEFT_BROCKET_in_binaryExpr1716);
					match(input, Token.DOWN, null);
					pushFollow(FOLLOW_expr_in_binaryExpr1721);
					left = expr(depth + 1);
					state._fsp--;
					pushFollow(FOLLOW_expr_in_binaryExpr1726);
					right = expr(depth + 1);
					state._fsp--;
					match(input, Token.UP, null);
				}
					break;
				case 11:
				{
					op = (CommonTree) match(input, RIGHT_BROCKET, FOLLOW_RIGHT_BROCKET_in_binaryExpr1739);
					match(input, Token.DOWN, null);
					pushFollow(FOLLOW_expr_in_binaryExpr1743);
					left = expr(depth + 1);
					state._fsp--;
					pushFollow(FOLLOW_expr_in_binaryExpr1748);
					right = expr(depth + 1);
					state._fsp--;
					match(input, Token.UP, null);
				}
					break;
				case 12:
				{
					op = (CommonTree) match(input, LEFT_SHIFT, FOLLOW_LEFT_SHIFT_in_binaryExpr1761);
					match(input, Token.DOWN, null);
					pushFollow(FOLLOW_expr_in_binaryExpr1768);
					left = expr(depth + 1);
					state._fsp--;
					pushFollow(FOLLOW_expr_in_binaryExpr1773);
					right = expr(depth + 1);
					state._fsp--;
					match(input, Token.UP, null);
				}
					break;
				case 13:
				{
					op = (CommonTree) match(input, RIGHT_SHIFT, FOLLOW_RIGHT_SHIFT_in_binaryExpr1786);
					match(input, Token.DOWN, null);
					pushFollow(FOLLOW_expr_in_binaryExpr1792);
					left = expr(depth + 1);
					state._fsp--;
					pushFollow(FOLLOW_expr_in_binaryExpr1797);
					right = expr(depth + 1);
					state._fsp--;
					match(input, Token.UP, null);
				}
					break;
				case 14:
				{
					op = (CommonTree) match(input, ROTATE_LEFT, FOLLOW_ROTATE_LEFT_in_binaryExpr1810);
					match(input, Token.DOWN, null);
					pushFollow(FOLLOW_expr_in_binaryExpr1816);
					left = expr(depth + 1);
					state._fsp--;
					pushFollow(FOLLOW_expr_in_binaryExpr1821);
					right = expr(depth + 1);
					state._fsp--;
					match(input, Token.UP, null);
				}
					break;
				case 15:
				{
					op = (CommonTree) match(input, ROTATE_RIGHT, FOLLOW_ROTATE_RIGHT_in_binaryExpr1834);
					match(input, Token.DOWN, null);
					pushFollow(FOLLOW_expr_in_binaryExpr1839);
					left = expr(depth + 1);
					state._fsp--;
					pushFollow(FOLLOW_expr_in_binaryExpr1844);
					right = expr(depth + 1);
					state._fsp--;
					match(input, Token.UP, null);
				}
					break;
				case 16:
				{
					op = (CommonTree) match(input, PLUS, FOLLOW_PLUS_in_binaryExpr1857);
					match(input, Token.DOWN, null);
					pushFollow(FOLLOW_expr_in_binaryExpr1870);
					left = expr(depth + 1);
					state._fsp--;
					pushFollow(FOLLOW_expr_in_binaryExpr1875);
					right = expr(depth + 1);
					state._fsp--;
					match(input, Token.UP, null);
				}
					break;
				case 17:
				{
					op = (CommonTree) match(input, MINUS, FOLLOW_MINUS_in_binaryExpr1888);
					match(input, Token.DOWN, null);
					pushFollow(FOLLOW_expr_in_binaryExpr1900);
					left = expr(depth + 1);
					state._fsp--;
					pushFollow(FOLLOW_expr_in_binaryExpr1905);
					right = expr(depth + 1);
					state._fsp--;
					match(input, Token.UP, null);
				}
					break;
				case 18:
				{
					op = (CommonTree) match(input, MUL, FOLLOW_MUL_in_binaryExpr1918);
					match(input, Token.DOWN, null);
					pushFollow(FOLLOW_expr_in_binaryExpr1932);
					left = expr(depth + 1);
					state._fsp--;
					pushFollow(FOLLOW_expr_in_binaryExpr1937);
					right = expr(depth + 1);
					state._fsp--;
					match(input, Token.UP, null);
				}
					break;
				case 19:
				{
					op = (CommonTree) match(input, DIV, FOLLOW_DIV_in_binaryExpr1950);
					match(input, Token.DOWN, null);
					pushFollow(FOLLOW_expr_in_binaryExpr1964);
					left = expr(depth + 1);
					state._fsp--;
					pushFollow(FOLLOW_expr_in_binaryExpr1969);
					right = expr(depth + 1);
					state._fsp--;
					match(input, Token.UP, null);
				}
					break;
				case 20:
				{
					op = (CommonTree) match(input, REM, FOLLOW_REM_in_binaryExpr1982);
					match(input, Token.DOWN, null);
					pushFollow(FOLLOW_expr_in_binaryExpr1996);
					left = expr(depth + 1);
					state._fsp--;
					pushFollow(FOLLOW_expr_in_binaryExpr2001);
					right = expr(depth + 1);
					state._fsp--;
					match(input, Token.UP, null);
				}
					break;
				case 21:
				{
					op = (CommonTree) match(input, DOUBLE_STAR, FOLLOW_DOUBLE_STAR_in_binaryExpr2014);
					match(input, Token.DOWN, null);
					pushFollow(FOLLOW_expr_in_binaryExpr2020);
					left = expr(depth + 1);
					state._fsp--;
					pushFollow(FOLLOW_expr_in_binaryExpr2025);
					right = expr(depth + 1);
					state._fsp--;
					match(input, Token.UP, null);
				}
					break;

				}

				// For ^(MINUS 10 3) this passes the MINUS node and constant Nodes for 10 and 3. An
				// operand that failed arrives as null.
				res = newExpression(op, left != null ? left.res : null,
						right != null ? right.res : null);
			}

		} catch (RecognitionException re) {
			reportError(re);
			recover(input, re);
		} finally {
		}
		return res;
	}

	// $ANTLR end "binaryExpr"

	// unaryExpr : ^( ( UPLUS | UMINUS | TILDE | NOT ) expr )
	public final Node unaryExpr(int depth) throws RecognitionException {
		Node res = null;

		CommonTree op = null;
		expr_return v = null;

		try {
			{
				int alt20 = 4;
				// Four prefix operators, each taking exactly one operand.
				switch (input.LA(1)) {
				case UPLUS: {
					alt20 = 1;
				}
					break;
				case UMINUS: {
					alt20 = 2;
				}
					break;
				case TILDE: {
					alt20 = 3;
				}
					break;
				case NOT: {
					alt20 = 4;
				}
					break;
				default:
					NoViableAltException nvae = new NoViableAltException("", 23,
							0, input);

					throw nvae;
				}

				switch (alt20) {
				case 1:
				{
					op = (CommonTree) match(input, UPLUS, FOLLOW_UPLUS_in_unaryExpr2058);
					match(input, Token.DOWN, null);
					pushFollow(FOLLOW_expr_in_unaryExpr2063);
					v = expr(depth + 1);
					state._fsp--;
					match(input, Token.UP, null);
				}
					break;
				case 2:
				{
					op = (CommonTree) match(input, UMINUS, FOLLOW_UMINUS_in_unaryExpr2076);
					match(input, Token.DOWN, null);
					pushFollow(FOLLOW_expr_in_unaryExpr2080);
					v = expr(depth + 1);
					state._fsp--;
					match(input, Token.UP, null);
				}
					break;
				case 3:
				{
					op = (CommonTree) match(input, TILDE, FOLLOW_TILDE_in_unaryExpr2093);
					match(input, Token.DOWN, null);
					pushFollow(FOLLOW_expr_in_unaryExpr2098);
					v = expr(depth + 1);
					state._fsp--;
					match(input, Token.UP, null);
				}
					break;
				case 4:
				{
					op = (CommonTree) match(input, NOT, FOLLOW_NOT_in_unaryExpr2111);
					match(input, Token.DOWN, null);
					pushFollow(FOLLOW_expr_in_unaryExpr2118);
					v = expr(depth + 1);
					state._fsp--;
					match(input, Token.UP, null);
				}
					break;

				}

				// The one-operand newExpression call; op tells which of the four operators was
				// matched.
				res = newExpression(op, v != null ? v.res : null);
			}

		} catch (RecognitionException re) {
			reportError(re);
			recover(input, re);
		} finally {
		}
		return res;
	}

	// $ANTLR end "unaryExpr"

	// $ANTLR start "atom"
	// atom returns [Node res] : ( constant | variable[false] );
	public final Node atom() throws RecognitionException {
		Node res = null;

		Node constant30 = null;

		Node variable31 = null;

		try {
			int alt21 = 2;
			// Constant token types go to constant, and LOCATION goes to variable.
			switch (input.LA(1)) {
			case BINARY_CONST:
			case CARD_CONST:
			case HEX_CONST: {
				alt21 = 1;
			}
				break;
			case LOCATION: {
				alt21 = 2;
			}
				break;
			default:
				NoViableAltException nvae = new NoViableAltException("", 24, 0,
						input);
				throw nvae;
			}
			switch (alt21) {
			case 1:
			{
				pushFollow(FOLLOW_constant_in_atom2148);
				constant30 = constant();
				state._fsp--;
				res = constant30;
			}
				break;
			case 2:
			{
				pushFollow(FOLLOW_variable_in_atom2159);
				// Passes false because an operand inside an expression is read, not assigned.
				// Assignment targets reach variable through assignmentStmt with true.
				variable31 = variable(false);
				state._fsp--;
				res = variable31;
			}
				break;
			}
		} catch (RecognitionException e) {
			reportError(e);
			recover(input, e);
		} finally {
		}
		return res;
	}

	// $ANTLR end "atom"

	// $ANTLR start "constant"
	// constant returns [Node res] : ( CARD_CONST | BINARY_CONST | HEX_CONST );
	public final Node constant() throws RecognitionException {
		Node res = null;

		CommonTree CARD_CONST32 = null;
		CommonTree BINARY_CONST33 = null;
		CommonTree HEX_CONST34 = null;

		// Starts at the decimal radix, and each case below sets it to match its token type.
		int radix = 10;

		try {
			int alt22 = 3;
			switch (input.LA(1)) {
				case CARD_CONST:
					alt22 = 1;
					break;
				case BINARY_CONST:
					alt22 = 2;
					break;
				case HEX_CONST:
					alt22 = 3;
					break;
				default:
					NoViableAltException nvae = new NoViableAltException("", 25, 0,
							input);
					throw nvae;
			}

			switch (alt22) {
			case 1:
			{
				CARD_CONST32 = (CommonTree) match(input, CARD_CONST, FOLLOW_CARD_CONST_in_constant2197);
				radix = 10;
			}
				break;
			case 2:
			{
				BINARY_CONST33 = (CommonTree) match(input, BINARY_CONST, FOLLOW_BINARY_CONST_in_constant2211);
				radix = 2;
			}
				break;
			case 3:
			{
				HEX_CONST34 = (CommonTree) match(input, HEX_CONST, FOLLOW_HEX_CONST_in_constant2223);
				radix = 16;
			}
				break;
			}

			// Only the matched token's local is non-null, so the conditional chain picks its text.
			// The text is handed over unchanged with radix 10, 2 or 16; for example, CARD_CONST
			// with text 42 gives an integer Node for 42 in radix 10.
			res = NodeValue.newInteger(
					(CARD_CONST32 != null ? CARD_CONST32.getText()
							: (BINARY_CONST33 != null ? BINARY_CONST33.getText()
									: (HEX_CONST34 != null ? HEX_CONST34.getText() : null))),
					radix);
		} catch (RecognitionException e) {
			reportError(e);
			recover(input, e);
		} finally {
		}
		return res;
	}

	// $ANTLR end "constant"

	// variable : ^( LOCATION variableConcat[isTarget,0] )
	public final Node variable(boolean isTarget) throws RecognitionException {
		Node res = null;

		Node variable35 = null;

		try {
			{
				match(input, LOCATION, FOLLOW_LOCATION_in_variable2256);
				match(input, Token.DOWN, null);
				pushFollow(FOLLOW_variableConcat_in_variable2260);
				// The LOCATION root wraps a single location tree, and isTarget is passed on to
				// every part of it.
				variable35 = variableConcat(isTarget, 0);
				state._fsp--;

				match(input, Token.UP, null);
				res = variable35;
			}

		} catch (RecognitionException re) {
			reportError(re);
			recover(input, re);
		} finally {
		}
		return res;
	}

	// $ANTLR end "variable"

	// $ANTLR start "variableConcat"
	// variableConcat[boolean isTarget, int index] returns [Node res] : ( ^( DOUBLE_COLON variableBitfield[isTarget] variableConcat[isTarget,index+1] ) | variableBitfield[isTarget] );
	public final Node variableConcat(boolean isTarget, int index)
			throws RecognitionException {
		Node res = null;

		variableBitfield_return variableBitfield37 = null;

		Node variableConcat38 = null;

		try {
			int alt23 = 2;
			// DOUBLE_COLON starts a concatenation; the other five types are the first node of a
			// single part.
			switch (input.LA(1)) {
				case DOUBLE_COLON:
					alt23 = 1;
					break;
				case DOT:
				case ID:
				case INSTANCE_CALL:
				case LOCATION_BITFIELD:
				case LOCATION_INDEX:
					alt23 = 2;
					break;
				default:
					NoViableAltException nvae = new NoViableAltException("", 26, 0,
							input);
					throw nvae;
			}

			switch (alt23) {
			case 1:
			{
				match(input, DOUBLE_COLON, FOLLOW_DOUBLE_COLON_in_variableConcat2288);
				match(input, Token.DOWN, null);
				pushFollow(FOLLOW_variableBitfield_in_variableConcat2292);
				variableBitfield37 = variableBitfield(isTarget);

				state._fsp--;

				pushFollow(FOLLOW_variableConcat_in_variableConcat2297);
				// Right-recursive: ^(DOUBLE_COLON a ^(DOUBLE_COLON b c)) yields newConcat(a,
				// newConcat(b, c)), and index rises by one at each level.
				variableConcat38 = variableConcat(isTarget, index + 1);
				state._fsp--;
				match(input, Token.UP, null);

				// The first part's start node goes with its value, and the rest of the chain has
				// already been built by the recursive call.
				res = newConcat(
						(variableBitfield37 != null ? ((CommonTree) variableBitfield37.getStart()) : null),
						(variableBitfield37 != null ? variableBitfield37.res : null),
						variableConcat38);
			}
				break;
			case 2:
			{
				pushFollow(FOLLOW_variableBitfield_in_variableConcat2317);
				variableBitfield37 = variableBitfield(isTarget);
				state._fsp--;
				// A single part without DOUBLE_COLON is returned as it is, with no concatenation
				// node around it.
				res = variableBitfield37 != null ? variableBitfield37.res : null;
			}
				break;
			}
		} catch (RecognitionException re) {
			reportError(re);
			recover(input, re);
		} finally {
		}
		return res;
	}

	// $ANTLR end "variableConcat"

	public static class variableBitfield_return extends TreeRuleReturnScope {
		/**
		 * The built location part, read by variableConcat together with the start node.
		 */
		public Node res;
	}

	// $ANTLR start "variableBitfield"
	// variableBitfield[boolean isTarget] returns [Node res] : ( ^( LOCATION_BITFIELD variableAtom[isTarget] posExpr= expr (lengthExpr= expr )? ) | variableAtom[isTarget] );
	public final variableBitfield_return variableBitfield(boolean isTarget) throws RecognitionException {
		variableBitfield_return retval = new variableBitfield_return();
		// The start node is read by variableConcat when it builds a concatenation.
		retval.start = input.LT(1);

		variableAtom_return variableAtom39 = null;

		expr_return posExpr = null;

		expr_return lengthExpr = null;

		variableAtom_return variableAtom40 = null;

		try {
			int alt25 = 2;
			// LOCATION_BITFIELD wraps a part with a position and an optional length; the other
			// four types are a plain part.
			switch (input.LA(1)) {
				case LOCATION_BITFIELD:
					alt25 = 1;
					break;
				case DOT:
				case ID:
				case INSTANCE_CALL:
				case LOCATION_INDEX:
					alt25 = 2;
					break;
				default:
					NoViableAltException nvae = new NoViableAltException("", 28, 0,
							input);
					throw nvae;
			}

			switch (alt25) {
			case 1:
			{
				match(input, LOCATION_BITFIELD, FOLLOW_LOCATION_BITFIELD_in_variableBitfield2344);
				match(input, Token.DOWN, null);
				pushFollow(FOLLOW_variableAtom_in_variableBitfield2348);
				variableAtom39 = variableAtom(isTarget);
				state._fsp--;
				pushFollow(FOLLOW_expr_in_variableBitfield2353);
				// Position and length are independent expressions, each walked from depth 0.
				posExpr = expr(0);
				state._fsp--;
				int alt24 = 2;

				// Same expression-start list as in expr; any other node, normally UP, means no
				// length was given.
				switch (input.LA(1)) {
				case AMPER:
				case AND:
				case BINARY_CONST:
				case CARD_CONST:
				case DIV:
				case DOUBLE_STAR:
				case EQ:
				case GEQ:
				case HEX_CONST:
				case LEFT_BROCKET:
				case LEFT_SHIFT:
				case LEQ:
				case MINUS:
				case MUL:
				case NEQ:
				case NOT:
				case OR:
				case PLUS:
				case REM:
				case RIGHT_BROCKET:
				case RIGHT_SHIFT:
				case ROTATE_LEFT:
				case ROTATE_RIGHT:
				case TILDE:
				case UP_ARROW:
				case VERT_BAR:
				case LOCATION:
				case UMINUS:
				case UPLUS:
					alt24 = 1;
					break;
				}

				switch (alt24) {
				case 1:
				{
					pushFollow(FOLLOW_expr_in_variableBitfield2358);
					lengthExpr = expr(0);
					state._fsp--;
				}
					break;

				}
				match(input, Token.UP, null);
				// lengthExpr is null when no length was given. For example, ^(LOCATION_BITFIELD x
				// 7 0) passes x, 7 and 0, while ^(LOCATION_BITFIELD x 3) passes x, 3 and null.
				retval.res = newBitfield((variableAtom39 != null ? ((CommonTree) variableAtom39.getStart()) : null),
										(variableAtom39 != null ? variableAtom39.res : null),
										posExpr != null ? posExpr.res : null, lengthExpr != null ? lengthExpr.res: null);
			}
				break;
			case 2:
			{
				pushFollow(FOLLOW_variableAtom_in_variableBitfield2379);
				variableAtom40 = variableAtom(isTarget);
				state._fsp--;
				retval.res = variableAtom40 != null ? variableAtom40.res : null;
			}

				break;
			}

		} catch (RecognitionException re) {
			reportError(re);
			recover(input, re);
		} finally {
		}
		return retval;
	}

	// $ANTLR end "variableBitfield"

	public static class variableAtom_return extends TreeRuleReturnScope {
		/**
		 * The built atom, read by variableBitfield together with the start node.
		 */
		public Node res;
	}

	// $ANTLR start "variableAtom"
	// variableAtom[boolean isTarget] returns [Node res] : ( ID | ^( DOT viewName= ID attributeName= ID ) | ^( LOCATION_INDEX name= ID indexExpr= expr ) | attributeRef[isTarget] );
	public final variableAtom_return variableAtom(boolean isTarget) throws RecognitionException {
		variableAtom_return retval = new variableAtom_return();
		// Recorded so that variableBitfield can pass the atom's first node to newBitfield.
		retval.start = input.LT(1);

		CommonTree viewName = null;
		CommonTree attributeName = null;
		CommonTree name = null;
		expr_return indexExpr = null;

		Node attributeRef41 = null;

		try {
			int alt26 = 4;
			// Four forms of a named location, each told apart by its root type.
			switch (input.LA(1)) {
				case ID:
					alt26 = 1;
					break;
				case DOT:
					alt26 = 2;
					break;
				case LOCATION_INDEX:
					alt26 = 3;
					break;
				case INSTANCE_CALL:
					alt26 = 4;
					break;
				default:
					NoViableAltException nvae = new NoViableAltException("", 29, 0,
							input);
					throw nvae;
			}

			switch (alt26) {
			case 1:
			{
				CommonTree variableName = (CommonTree) match(input, ID, FOLLOW_ID_in_variableAtom2407);
				// A plain name becomes a variable Node through newVariable.
				retval.res = newVariable(variableName);
			}
				break;
			case 2:
			{
				match(input, DOT, FOLLOW_DOT_in_variableAtom2418);
				match(input, Token.DOWN, null);
				viewName = (CommonTree)match(input, ID, FOLLOW_ID_in_variableAtom2422);
				attributeName = (CommonTree)match(input, ID, FOLLOW_ID_in_variableAtom2426);
				match(input, Token.UP, null);
				// ^(DOT view attribute): both names are passed as nodes, in that order.
				retval.res = newAttributeCall(viewName, attributeName);
			}
				break;
			case 3:
			{
				match(input, LOCATION_INDEX, FOLLOW_LOCATION_INDEX_in_variableAtom2438);
				match(input, Token.DOWN, null);
				name = (CommonTree) match(input, ID, FOLLOW_ID_in_variableAtom2442);
				pushFollow(FOLLOW_expr_in_variableAtom2446);
				indexExpr = expr(0);
				state._fsp--;
				match(input, Token.UP, null);
				// ^(LOCATION_INDEX name index): the index can be any expression and is walked from
				// depth 0.
				retval.res = newIndexedVariable(name, indexExpr != null ? indexExpr.res: null);
			}
				break;
			case 4:
			{
				pushFollow(FOLLOW_attributeRef_in_variableAtom2460);
				// isTarget is passed through as attributeRef's isLocation.
				attributeRef41 = attributeRef(isTarget);
				state._fsp--;
				retval.res = attributeRef41;
			}
				break;
			}

		} catch (RecognitionException re) {
			reportError(re);
			recover(input, re);
		} finally {
		}
		return retval;
	}

	// $ANTLR end "variableAtom"

	public static final BitSet FOLLOW_declaration_in_startRule77 = new BitSet(
			new long[] { 1156686232420354L });
	/**
	 * Each FOLLOW constant, like the one above, is passed to the match or pushFollow call it is
	 * named after. The runtime's recovery consults these sets to decide which nodes may be skipped
	 * after an error, so they must stay in step with the rule shapes above.
	 */
	public static final BitSet FOLLOW_address_in_declaration95 = new BitSet(
			new long[] { 2L });
	public static final BitSet FOLLOW_segment_in_declaration103 = new BitSet(
			new long[] { 2L });
	public static final BitSet FOLLOW_buffer_in_declaration111 = new BitSet(
			new long[] { 2L });
	public static final BitSet FOLLOW_mmu_in_declaration119 = new BitSet(
			new long[] { 2L });
	public static final BitSet FOLLOW_MMU_ADDRESS_in_address141 = new BitSet(
			new long[] { 4L });
	public static final BitSet FOLLOW_ID_in_address145 = new BitSet(
			new long[] { -972775105530133328L, 2305843009216856178L,
					150994944L });
	public static final BitSet FOLLOW_expr_in_address151 = new BitSet(
			new long[] { 8L });
	public static final BitSet FOLLOW_MMU_SEGMENT_in_segment183 = new BitSet(
			new long[] { 4L });
	public static final BitSet FOLLOW_ID_in_segment187 = new BitSet(
			new long[] { 1073741824L });
	public static final BitSet FOLLOW_ID_in_segment202 = new BitSet(
			new long[] { 1073741824L });
	public static final BitSet FOLLOW_ID_in_segment208 = new BitSet(
			new long[] { 562949953421312L });
	public static final BitSet FOLLOW_MMU_RANGE_in_segment219 = new BitSet(
			new long[] { 4L });
	public static final BitSet FOLLOW_expr_in_segment223 = new BitSet(
			new long[] { -972775105530133328L, 2305843009216856178L,
					150994944L });
	public static final BitSet FOLLOW_expr_in_segment228 = new BitSet(
			new long[] { 8L });
	public static final BitSet FOLLOW_MMU_BUFFER_in_buffer266 = new BitSet(
			new long[] { 4L });
	public static final BitSet FOLLOW_ID_in_buffer270 = new BitSet(
			new long[] { 1073741824L });
	public static final BitSet FOLLOW_ID_in_buffer284 = new BitSet(
			new long[] { 1073741824L });
	public static final BitSet FOLLOW_ID_in_buffer290 = new BitSet(
			new long[] { 20793964978241544L });
	public static final BitSet FOLLOW_ID_in_buffer303 = new BitSet(
			new long[] { 20793963904499720L });
	public static final BitSet FOLLOW_MMU_WAYS_in_buffer342 = new BitSet(
			new long[] { 4L });
	public static final BitSet FOLLOW_expr_in_buffer346 = new BitSet(
			new long[] { 8L });
	public static final BitSet FOLLOW_MMU_SETS_in_buffer369 = new BitSet(
			new long[] { 4L });
	public static final BitSet FOLLOW_expr_in_buffer373 = new BitSet(
			new long[] { 8L });
	public static final BitSet FOLLOW_MMU_ENTRY_in_buffer396 = new BitSet(
			new long[] { 4L });
	public static final BitSet FOLLOW_entry_in_buffer400 = new BitSet(
			new long[] { 8L });
	public static final BitSet FOLLOW_MMU_INDEX_in_buffer426 = new BitSet(
			new long[] { 4L });
	public static final BitSet FOLLOW_expr_in_buffer430 = new BitSet(
			new long[] { 8L });
	public static final BitSet FOLLOW_MMU_MATCH_in_buffer451 = new BitSet(
			new long[] { 4L });
	public static final BitSet FOLLOW_expr_in_buffer455 = new BitSet(
			new long[] { 8L });
	public static final BitSet FOLLOW_MMU_POLICY_in_buffer476 = new BitSet(
			new long[] { 4L });
	public static final BitSet FOLLOW_ID_in_buffer480 = new BitSet(
			new long[] { 8L });
	public static final BitSet FOLLOW_ID_in_entry552 = new BitSet(
			new long[] { -972775105530133328L, 2305843009216856178L,
					150994944L });
	public static final BitSet FOLLOW_expr_in_entry564 = new BitSet(
			new long[] { -972775104456391502L, 2305843009216856178L,
					150994944L });
	public static final BitSet FOLLOW_expr_in_entry569 = new BitSet(
			new long[] { 1073741826L });
	public static final BitSet FOLLOW_MMU_in_mmu597 = new BitSet(
			new long[] { 4L });
	public static final BitSet FOLLOW_ID_in_mmu601 = new BitSet(
			new long[] { 1073741824L });
	public static final BitSet FOLLOW_ID_in_mmu615 = new BitSet(
			new long[] { 1073741824L });
	public static final BitSet FOLLOW_ID_in_mmu621 = new BitSet(
			new long[] { 1073741824L });
	public static final BitSet FOLLOW_ID_in_mmu633 = new BitSet(
			new long[] { -972775105530133328L, 2305843009216856178L,
					150994944L });
	public static final BitSet FOLLOW_expr_in_mmu639 = new BitSet(
			new long[] { 4503600701112328L });
	public static final BitSet FOLLOW_MMU_VAR_in_mmu662 = new BitSet(
			new long[] { 4L });
	public static final BitSet FOLLOW_ID_in_mmu666 = new BitSet(
			new long[] { -972775104456391504L, 2305843009216856178L,
					150994944L });
	public static final BitSet FOLLOW_ID_in_mmu687 = new BitSet(
			new long[] { 8L });
	public static final BitSet FOLLOW_expr_in_mmu710 = new BitSet(
			new long[] { 8L });
	public static final BitSet FOLLOW_ID_in_mmu739 = new BitSet(
			new long[] { 0L, 0L, 131072L });
	public static final BitSet FOLLOW_sequence_in_mmu754 = new BitSet(
			new long[] { 1073741832L });
	public static final BitSet FOLLOW_SEQUENCE_in_sequence817 = new BitSet(
			new long[] { 4L });
	public static final BitSet FOLLOW_statement_in_sequence822 = new BitSet(
			new long[] { 3238068296L, 9007199254773760L });
	public static final BitSet FOLLOW_attributeCallStmt_in_statement855 = new BitSet(
			new long[] { 2L });
	public static final BitSet FOLLOW_assignmentStmt_in_statement865 = new BitSet(
			new long[] { 2L });
	public static final BitSet FOLLOW_conditionalStmt_in_statement875 = new BitSet(
			new long[] { 2L });
	public static final BitSet FOLLOW_functionCallStmt_in_statement885 = new BitSet(
			new long[] { 2L });
	public static final BitSet FOLLOW_ID_in_attributeCallStmt906 = new BitSet(
			new long[] { 2L });
	public static final BitSet FOLLOW_DOT_in_attributeCallStmt915 = new BitSet(
			new long[] { 4L });
	public static final BitSet FOLLOW_ID_in_attributeCallStmt917 = new BitSet(
			new long[] { 1073741824L });
	public static final BitSet FOLLOW_ID_in_attributeCallStmt919 = new BitSet(
			new long[] { 8L });
	public static final BitSet FOLLOW_attributeRef_in_attributeCallStmt928 = new BitSet(
			new long[] { 2L });
	public static final BitSet FOLLOW_ASSIGN_in_assignmentStmt953 = new BitSet(
			new long[] { 4L });
	public static final BitSet FOLLOW_variable_in_assignmentStmt957 = new BitSet(
			new long[] { -972775105530133328L, 2305843009216856178L,
					150994944L });
	public static final BitSet FOLLOW_expr_in_assignmentStmt962 = new BitSet(
			new long[] { 8L });
	public static final BitSet FOLLOW_ifStmt_in_conditionalStmt1001 = new BitSet(
			new long[] { 2L });
	public static final BitSet FOLLOW_IF_in_ifStmt1025 = new BitSet(
			new long[] { 4L });
	public static final BitSet FOLLOW_expr_in_ifStmt1029 = new BitSet(
			new long[] { 0L, 0L, 131072L });
	public static final BitSet FOLLOW_sequence_in_ifStmt1034 = new BitSet(
			new long[] { 3145736L });
	public static final BitSet FOLLOW_ELSEIF_in_ifStmt1057 = new BitSet(
			new long[] { 4L });
	public static final BitSet FOLLOW_expr_in_ifStmt1061 = new BitSet(
			new long[] { 0L, 0L, 131072L });
	public static final BitSet FOLLOW_sequence_in_ifStmt1066 = new BitSet(
			new long[] { 8L });
	public static final BitSet FOLLOW_ELSE_in_ifStmt1092 = new BitSet(
			new long[] { 4L });
	public static final BitSet FOLLOW_sequence_in_ifStmt1096 = new BitSet(
			new long[] { 8L });
	public static final BitSet FOLLOW_TRACE_in_functionCallStmt1135 = new BitSet(
			new long[] { 4L });
	public static final BitSet FOLLOW_STRING_CONST_in_functionCallStmt1139 = new BitSet(
			new long[] { -972775105530133320L, 2305843009216856178L,
					150994944L });
	public static final BitSet FOLLOW_expr_in_functionCallStmt1154 = new BitSet(
			new long[] { -972775105530133320L, 2305843009216856178L,
					150994944L });
	public static final BitSet FOLLOW_EXCEPTION_in_functionCallStmt1180 = new BitSet(
			new long[] { 4L });
	public static final BitSet FOLLOW_STRING_CONST_in_functionCallStmt1184 = new BitSet(
			new long[] { 8L });
	public static final BitSet FOLLOW_INSTANCE_CALL_in_attributeRef1220 = new BitSet(
			new long[] { 4L });
	public static final BitSet FOLLOW_INSTANCE_in_attributeRef1223 = new BitSet(
			new long[] { 4L });
	public static final BitSet FOLLOW_ID_in_attributeRef1227 = new BitSet(
			new long[] { -972775105530133320L, 2305843009216856178L,
					150994944L });
	public static final BitSet FOLLOW_expr_in_attributeRef1232 = new BitSet(
			new long[] { -972775105530133320L, 2305843009216856178L,
					150994944L });
	public static final BitSet FOLLOW_ID_in_attributeRef1241 = new BitSet(
			new long[] { 8L });
	public static final BitSet FOLLOW_atom_in_expr1286 = new BitSet(
			new long[] { 2L });
	public static final BitSet FOLLOW_binaryExpr_in_expr1296 = new BitSet(
			new long[] { 2L });
	public static final BitSet FOLLOW_unaryExpr_in_expr1307 = new BitSet(
			new long[] { 2L });
	public static final BitSet FOLLOW_IF_in_ifExpr1333 = new BitSet(
			new long[] { 4L });
	public static final BitSet FOLLOW_expr_in_ifExpr1335 = new BitSet(
			new long[] { -972775105530133328L, 2305843009216856178L,
					150994944L });
	public static final BitSet FOLLOW_expr_in_ifExpr1338 = new BitSet(
			new long[] { 3145736L });
	public static final BitSet FOLLOW_elseIfExpr_in_ifExpr1341 = new BitSet(
			new long[] { 3145736L });
	public static final BitSet FOLLOW_elseExpr_in_ifExpr1345 = new BitSet(
			new long[] { 8L });
	public static final BitSet FOLLOW_ELSEIF_in_elseIfExpr1372 = new BitSet(
			new long[] { 4L });
	public static final BitSet FOLLOW_expr_in_elseIfExpr1374 = new BitSet(
			new long[] { -972775105530133328L, 2305843009216856178L,
					150994944L });
	public static final BitSet FOLLOW_expr_in_elseIfExpr1377 = new BitSet(
			new long[] { 8L });
	public static final BitSet FOLLOW_ELSE_in_elseExpr1403 = new BitSet(
			new long[] { 4L });
	public static final BitSet FOLLOW_expr_in_elseExpr1405 = new BitSet(
			new long[] { 8L });
	public static final BitSet FOLLOW_OR_in_binaryExpr1438 = new BitSet(
			new long[] { 4L });
	public static final BitSet FOLLOW_expr_in_binaryExpr1453 = new BitSet(
			new long[] { -972775105530133328L, 2305843009216856178L,
					150994944L });
	public static final BitSet FOLLOW_expr_in_binaryExpr1458 = new BitSet(
			new long[] { 8L });
	public static final BitSet FOLLOW_AND_in_binaryExpr1471 = new BitSet(
			new long[] { 4L });
	public static final BitSet FOLLOW_expr_in_binaryExpr1485 = new BitSet(
			new long[] { -972775105530133328L, 2305843009216856178L,
					150994944L });
	public static final BitSet FOLLOW_expr_in_binaryExpr1490 = new BitSet(
			new long[] { 8L });
	public static final BitSet FOLLOW_VERT_BAR_in_binaryExpr1503 = new BitSet(
			new long[] { 4L });
	public static final BitSet FOLLOW_expr_in_binaryExpr1512 = new BitSet(
			new long[] { -972775105530133328L, 2305843009216856178L,
					150994944L });
	public static final BitSet FOLLOW_expr_in_binaryExpr1517 = new BitSet(
			new long[] { 8L });
	public static final BitSet FOLLOW_UP_ARROW_in_binaryExpr1530 = new BitSet(
			new long[] { 4L });
	public static final BitSet FOLLOW_expr_in_binaryExpr1539 = new BitSet(
			new long[] { -972775105530133328L, 2305843009216856178L,
					150994944L });
	public static final BitSet FOLLOW_expr_in_binaryExpr1544 = new BitSet(
			new long[] { 8L });
	public static final BitSet FOLLOW_AMPER_in_binaryExpr1557 = new BitSet(
			new long[] { 4L });
	public static final BitSet FOLLOW_expr_in_binaryExpr1569 = new BitSet(
			new long[] { -972775105530133328L, 2305843009216856178L,
					150994944L });
	public static final BitSet FOLLOW_expr_in_binaryExpr1574 = new BitSet(
			new long[] { 8L });
	public static final BitSet FOLLOW_EQ_in_binaryExpr1587 = new BitSet(
			new long[] { 4L });
	public static final BitSet FOLLOW_expr_in_binaryExpr1602 = new BitSet(
			new long[] { -972775105530133328L, 2305843009216856178L,
					150994944L });
	public static final BitSet FOLLOW_expr_in_binaryExpr1607 = new BitSet(
			new long[] { 8L });
	public static final BitSet FOLLOW_NEQ_in_binaryExpr1620 = new BitSet(
			new long[] { 4L });
	public static final BitSet FOLLOW_expr_in_binaryExpr1634 = new BitSet(
			new long[] { -972775105530133328L, 2305843009216856178L,
					150994944L });
	public static final BitSet FOLLOW_expr_in_binaryExpr1639 = new BitSet(
			new long[] { 8L });
	public static final BitSet FOLLOW_LEQ_in_binaryExpr1652 = new BitSet(
			new long[] { 4L });
	public static final BitSet FOLLOW_expr_in_binaryExpr1666 = new BitSet(
			new long[] { -972775105530133328L, 2305843009216856178L,
					150994944L });
	public static final BitSet FOLLOW_expr_in_binaryExpr1671 = new BitSet(
			new long[] { 8L });
	public static final BitSet FOLLOW_GEQ_in_binaryExpr1684 = new BitSet(
			new long[] { 4L });
	public static final BitSet FOLLOW_expr_in_binaryExpr1698 = new BitSet(
			new long[] { -972775105530133328L, 2305843009216856178L,
					150994944L });
	public static final BitSet FOLLOW_expr_in_binaryExpr1703 = new BitSet(
			new long[] { 8L });
	public static final BitSet FOLLOW_LEFT_BROCKET_in_binaryExpr1716 = new BitSet(
			new long[] { 4L });
	public static final BitSet FOLLOW_expr_in_binaryExpr1721 = new BitSet(
			new long[] { -972775105530133328L, 2305843009216856178L,
					150994944L });
	public static final BitSet FOLLOW_expr_in_binaryExpr1726 = new BitSet(
			new long[] { 8L });
	public static final BitSet FOLLOW_RIGHT_BROCKET_in_binaryExpr1739 = new BitSet(
			new long[] { 4L });
	public static final BitSet FOLLOW_expr_in_binaryExpr1743 = new BitSet(
			new long[] { -972775105530133328L, 2305843009216856178L,
					150994944L });
	public static final BitSet FOLLOW_expr_in_binaryExpr1748 = new BitSet(
			new long[] { 8L });
	public static final BitSet FOLLOW_LEFT_SHIFT_in_binaryExpr1761 = new BitSet(
			new long[] { 4L });
	public static final BitSet FOLLOW_expr_in_binaryExpr1768 = new BitSet(
			new long[] { -972775105530133328L, 2305843009216856178L,
					150994944L });
	public static final BitSet FOLLOW_expr_in_binaryExpr1773 = new BitSet(
			new long[] { 8L });
	public static final BitSet FOLLOW_RIGHT_SHIFT_in_binaryExpr1786 = new BitSet(
			new long[] { 4L });
	public static final BitSet FOLLOW_expr_in_binaryExpr1792 = new BitSet(
			new long[] { -972775105530133328L, 2305843009216856178L,
					150994944L });
	public static final BitSet FOLLOW_expr_in_binaryExpr1797 = new BitSet(
			new long[] { 8L });
	public static final BitSet FOLLOW_ROTATE_LEFT_in_binaryExpr1810 = new BitSet(
			new long[] { 4L });
	public static final BitSet FOLLOW_expr_in_binaryExpr1816 = new BitSet(
			new long[] { -972775105530133328L, 2305843009216856178L,
					150994944L });
	public static final BitSet FOLLOW_expr_in_binaryExpr1821 = new BitSet(
			new long[] { 8L });
	public static final BitSet FOLLOW_ROTATE_RIGHT_in_binaryExpr1834 = new BitSet(
			new long[] { 4L });
	public static final BitSet FOLLOW_expr_in_binaryExpr1839 = new BitSet(
			new long[] { -972775105530133328L, 2305843009216856178L,
					150994944L });
	public static final BitSet FOLLOW_expr_in_binaryExpr1844 = new BitSet(
			new long[] { 8L });
	public static final BitSet FOLLOW_PLUS_in_binaryExpr1857 = new BitSet(
			new long[] { 4L });
	public static final BitSet FOLLOW_expr_in_binaryExpr1870 = new BitSet(
			new long[] { -972775105530133328L, 2305843009216856178L,
					150994944L });
	public static final BitSet FOLLOW_expr_in_binaryExpr1875 = new BitSet(
			new long[] { 8L });
	public static final BitSet FOLLOW_MINUS_in_binaryExpr1888 = new BitSet(
			new long[] { 4L });
	public static final BitSet FOLLOW_expr_in_binaryExpr1900 = new BitSet(
			new long[] { -972775105530133328L, 2305843009216856178L,
					150994944L });
	public static final BitSet FOLLOW_expr_in_binaryExpr1905 = new BitSet(
			new long[] { 8L });
	public static final BitSet FOLLOW_MUL_in_binaryExpr1918 = new BitSet(
			new long[] { 4L });
	public static final BitSet FOLLOW_expr_in_binaryExpr1932 = new BitSet(
			new long[] { -972775105530133328L, 2305843009216856178L,
					150994944L });
	public static final BitSet FOLLOW_expr_in_binaryExpr1937 = new BitSet(
			new long[] { 8L });
	public static final BitSet FOLLOW_DIV_in_binaryExpr1950 = new BitSet(
			new long[] { 4L });
	public static final BitSet FOLLOW_expr_in_binaryExpr1964 = new BitSet(
			new long[] { -972775105530133328L, 2305843009216856178L,
					150994944L });
	public static final BitSet FOLLOW_expr_in_binaryExpr1969 = new BitSet(
			new long[] { 8L });
	public static final BitSet FOLLOW_REM_in_binaryExpr1982 = new BitSet(
			new long[] { 4L });
	public static final BitSet FOLLOW_expr_in_binaryExpr1996 = new BitSet(
			new long[] { -972775105530133328L, 2305843009216856178L,
					150994944L });
	public static final BitSet FOLLOW_expr_in_binaryExpr2001 = new BitSet(
			new long[] { 8L });
	public static final BitSet FOLLOW_DOUBLE_STAR_in_binaryExpr2014 = new BitSet(
			new long[] { 4L });
	public static final BitSet FOLLOW_expr_in_binaryExpr2020 = new BitSet(
			new long[] { -972775105530133328L, 2305843009216856178L,
					150994944L });
	public static final BitSet FOLLOW_expr_in_binaryExpr2025 = new BitSet(
			new long[] { 8L });
	public static final BitSet FOLLOW_UPLUS_in_unaryExpr2058 = new BitSet(
			new long[] { 4L });
	public static final BitSet FOLLOW_expr_in_unaryExpr2063 = new BitSet(
			new long[] { 8L });
	public static final BitSet FOLLOW_UMINUS_in_unaryExpr2076 = new BitSet(
			new long[] { 4L });
	public static final BitSet FOLLOW_expr_in_unaryExpr2080 = new BitSet(
			new long[] { 8L });
	public static final BitSet FOLLOW_TILDE_in_unaryExpr2093 = new BitSet(
			new long[] { 4L });
	public static final BitSet FOLLOW_expr_in_unaryExpr2098 = new BitSet(
			new long[] { 8L });
	public static final BitSet FOLLOW_NOT_in_unaryExpr2111 = new BitSet(
			new long[] { 4L });
	public static final BitSet FOLLOW_expr_in_unaryExpr2118 = new BitSet(
			new long[] { 8L });
	public static final BitSet FOLLOW_constant_in_atom2148 = new BitSet(
			new long[] { 2L });
	public static final BitSet FOLLOW_variable_in_atom2159 = new BitSet(
			new long[] { 2L });
	public static final BitSet FOLLOW_CARD_CONST_in_constant2197 = new BitSet(
			new long[] { 2L });
	public static final BitSet FOLLOW_BINARY_CONST_in_constant2211 = new BitSet(
			new long[] { 2L });
	public static final BitSet FOLLOW_HEX_CONST_in_constant2223 = new BitSet(
			new long[] { 2L });
	public static final BitSet FOLLOW_LOCATION_in_variable2256 = new BitSet(
			new long[] { 4L });
	public static final BitSet FOLLOW_variableConcat_in_variable2260 = new BitSet(
			new long[] { 8L });
	public static final BitSet FOLLOW_DOUBLE_COLON_in_variableConcat2288 = new BitSet(
			new long[] { 4L });
	public static final BitSet FOLLOW_variableBitfield_in_variableConcat2292 = new BitSet(
			new long[] { 1073938432L, -4602678819172646912L });
	public static final BitSet FOLLOW_variableConcat_in_variableConcat2297 = new BitSet(
			new long[] { 8L });
	public static final BitSet FOLLOW_variableBitfield_in_variableConcat2317 = new BitSet(
			new long[] { 2L });
	public static final BitSet FOLLOW_LOCATION_BITFIELD_in_variableBitfield2344 = new BitSet(
			new long[] { 4L });
	public static final BitSet FOLLOW_variableAtom_in_variableBitfield2348 = new BitSet(
			new long[] { -972775105530133328L, 2305843009216856178L,
					150994944L });
	public static final BitSet FOLLOW_expr_in_variableBitfield2353 = new BitSet(
			new long[] { -972775105530133320L, 2305843009216856178L,
					150994944L });
	public static final BitSet FOLLOW_expr_in_variableBitfield2358 = new BitSet(
			new long[] { 8L });
	public static final BitSet FOLLOW_variableAtom_in_variableBitfield2379 = new BitSet(
			new long[] { 2L });
	public static final BitSet FOLLOW_ID_in_variableAtom2407 = new BitSet(
			new long[] { 2L });
	public static final BitSet FOLLOW_DOT_in_variableAtom2418 = new BitSet(
			new long[] { 4L });
	public static final BitSet FOLLOW_ID_in_variableAtom2422 = new BitSet(
			new long[] { 1073741824L });
	public static final BitSet FOLLOW_ID_in_variableAtom2426 = new BitSet(
			new long[] { 8L });
	public static final BitSet FOLLOW_LOCATION_INDEX_in_variableAtom2438 = new BitSet(
			new long[] { 4L });
	public static final BitSet FOLLOW_ID_in_variableAtom2442 = new BitSet(
			new long[] { -972775105530133328L, 2305843009216856178L,
					150994944L });
	public static final BitSet FOLLOW_expr_in_variableAtom2446 = new BitSet(
			new long[] { 8L });
	public static final BitSet FOLLOW_attributeRef_in_variableAtom2460 = new BitSet(
			new long[] { 2L });
}
