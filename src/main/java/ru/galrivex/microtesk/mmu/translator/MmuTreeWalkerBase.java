/*
 * Supplies the semantic actions of the MMU tree walker. Each walked declaration or expression is
 * checked against the symbol table shared with the parser and becomes IR entries. Semantic errors
 * are thrown as SemanticException, then formatted with unit name and position and collected. A
 * builder per declaration gathers its parts and adds the result on build. Builders and expression
 * methods share the current declaration's variables map and a constant propagator that lets reads
 * yield known constants. A null part marks an earlier, already reported failure, so most methods
 * pass null on.
 */
package ru.galrivex.microtesk.mmu.translator;

import java.math.BigInteger;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.RecognizerSharedState;
import org.antlr.runtime.TokenStream;
import org.antlr.runtime.tree.CommonTree;
import org.antlr.runtime.tree.TreeNodeStream;
import org.antlr.runtime.tree.TreeParser;

import ru.galrivex.fortress.data.DataType;
import ru.galrivex.fortress.expression.Node;
import ru.galrivex.fortress.expression.NodeOperation;
import ru.galrivex.fortress.expression.NodeValue;
import ru.galrivex.fortress.expression.NodeVariable;
import ru.galrivex.fortress.expression.Nodes;
import ru.galrivex.fortress.expression.StandardOperation;
import ru.galrivex.fortress.util.InvariantChecks;
import ru.galrivex.fortress.util.Pair;
import ru.galrivex.microtesk.mmu.translator.ir.Address;
import ru.galrivex.microtesk.mmu.translator.ir.Attribute;
import ru.galrivex.microtesk.mmu.translator.ir.Buffer;
import ru.galrivex.microtesk.mmu.translator.ir.Callable;
import ru.galrivex.microtesk.mmu.translator.ir.Extern;
import ru.galrivex.microtesk.mmu.translator.ir.Ir;
import ru.galrivex.microtesk.mmu.translator.ir.Memory;
import ru.galrivex.microtesk.mmu.translator.ir.MmuOperation;
import ru.galrivex.microtesk.mmu.translator.ir.Operation;
import ru.galrivex.microtesk.mmu.translator.ir.Segment;
import ru.galrivex.microtesk.mmu.translator.ir.Stmt;
import ru.galrivex.microtesk.mmu.translator.ir.StmtAssert;
import ru.galrivex.microtesk.mmu.translator.ir.StmtAssign;
import ru.galrivex.microtesk.mmu.translator.ir.StmtCall;
import ru.galrivex.microtesk.mmu.translator.ir.StmtException;
import ru.galrivex.microtesk.mmu.translator.ir.StmtIf;
import ru.galrivex.microtesk.mmu.translator.ir.StmtMark;
import ru.galrivex.microtesk.mmu.translator.ir.StmtTrace;
import ru.galrivex.microtesk.mmu.translator.ir.Type;
import ru.galrivex.microtesk.mmu.translator.ir.Variable;
import ru.galrivex.microtesk.translator.antlrex.SemanticException;
import ru.galrivex.microtesk.translator.antlrex.symbols.Symbol;
import ru.galrivex.microtesk.translator.antlrex.symbols.SymbolTable;
import ru.galrivex.microtesk.translator.antlrex.symbols.Where;

/**
 * What the MMU tree walker does with the declarations it walks: it checks their names against
 * the symbol table, builds the IR of each (types, addresses, buffers, segments, memories,
 * operations, functions and their statements and expressions) and reports each error with its
 * position.
 */
public abstract class MmuTreeWalkerBase extends TreeParser {
  /**
   * Values of the variables that the statements walked so far have set to constants, by nested
   * sequence; an if statement invalidates what its branches assign.
   */
  protected static final class ConstantPropagator {
    /**
     * The innermost scope sits at the head of the deque, and push, peek, pop and iteration all
     * start there, so get finds the most recent assignment first.
     */
    private final Deque<Map<String, Node>> scopes = new ArrayDeque<>();
    /**
     * Each chain records the names assigned since it was opened, so the assignments made inside
     * branches can be forgotten afterwards.
     */
    private final Deque<Set<String>> chains = new ArrayDeque<>();

    public void newScope() {
      scopes.push(new HashMap<String, Node>());
    }

    public void popScope() {
      scopes.pop();
    }

    public void newInvalidationChain() {
      chains.push(new HashSet<String>());
    }

    /**
     * Pops the innermost chain and maps each of its names to null in the current scope. That null
     * hides any older constant in outer scopes, because get stops at the first scope holding the
     * name. Since assign also adds each name to the next chain, which is now the enclosing one,
     * invalidation spreads outward.
     */
    public void invalidateAssigned() {
      final Set<String> assigned = chains.pop();
      for (final String name : assigned) {
        assign(name, null);
      }
    }

    /**
     * A null value records that the variable is not constant, and it is still stored so that
     * lookups stop at this scope. With no scope open the value is dropped, but the name still
     * joins an open chain.
     */
    public void assign(final String name, final Node value) {
      if (!scopes.isEmpty()) {
        scopes.peek().put(name, value);
      }
      if (!chains.isEmpty()) {
        chains.peek().add(name);
      }
    }

    /**
     * Returns null both for an unknown name and for one marked non-constant. The innermost scope
     * that holds the key decides.
     */
    public Node get(final String name) {
      for (final Map<String, Node> scope : scopes) {
        if (scope.containsKey(name)) {
          return scope.get(name);
        }
      }
      return null;
    }
  }

  /**
   * Updated by newAssignment and consulted by newVariable for reads.
   */
  protected final ConstantPropagator propagator = new ConstantPropagator();

  private final Ir ir = new Ir();
  private final List<String> errors = new ArrayList<>();
  /**
   * Until assignSymbols runs, this is an empty table, so no name would resolve.
   */
  private SymbolTable symbols = new SymbolTable();
  /** The arguments and variables of the declaration being walked, by name. */
  private Map<String, Variable> variables = new LinkedHashMap<>();

  public MmuTreeWalkerBase(final TreeNodeStream input, final RecognizerSharedState state) {
    super(input, state);
  }

  /**
   * Shares the symbol table of the parser, which holds the names it declared (the constants).
   */
  public final void assignSymbols(final SymbolTable symbols) {
    InvariantChecks.checkNotNull(symbols);
    this.symbols = symbols;
  }

  public final Ir getIr() {
    return ir;
  }

  public final List<String> getErrors() {
    // A read-only view of the live list, so it also shows errors added after the call.
    return Collections.unmodifiableList(errors);
  }

  @Override
  public final String getErrorHeader(final RecognitionException e) {
    return String.format("%s %d:%d", getUnitName(), e.line, e.charPositionInLine);
  }

  @Override
  public final String getErrorMessage(final RecognitionException e, final String[] tokenNames) {
    // Semantic errors keep their own message, and syntax errors get the standard ANTLR text.
    return e instanceof SemanticException ? e.getMessage() : super.getErrorMessage(e, tokenNames);
  }

  @Override
  public final void emitErrorMessage(final String message) {
    // Errors are collected instead of printed, and the translator reads them through getErrors
    // after the walk.
    errors.add(message);
  }

  protected final Where where(final CommonTree node) {
    // A null node gives position 0:0 in the unit.
    return null == node
        ? new Where(getUnitName(), 0, 0)
        : new Where(getUnitName(), node.getLine(), node.getCharPositionInLine());
  }

  private String getUnitName() {
    final TokenStream tokens = input.getTokenStream();
    final String name = null != tokens ? tokens.getSourceName() : null;
    // Falls back to "<mmu>" when there is no token stream or its source has no name.
    return null != name ? name : "<mmu>";
  }

  /**
   * Whether a part is missing because it failed to translate (that error is reported already).
   */
  private static boolean failed(final Object... parts) {
    // For example, failed(a, null) is true, while a call with no parts is false.
    return Arrays.asList(parts).contains(null);
  }

  private static SemanticException error(final Where where, final String format,
      final Object... args) {
    return new SemanticException(where, String.format(format, args));
  }

  // Symbols

  /**
   * Declares a name in the current scope; with {@code scope}, opens the scope of its members,
   * even for a name declared twice, since the rule that declares it closes that scope anyway.
   */
  protected final void declare(final CommonTree id, final MmuSymbolKind kind, final boolean scope)
      throws SemanticException {
    final Symbol symbol = new Symbol(id.getText(), kind, where(id));
    try {
      // An IllegalStateException from define is turned into a SemanticException placed at the
      // name.
      symbols.define(symbol);
    } catch (final IllegalStateException e) {
      throw new SemanticException(where(id), e.getMessage());
    } finally {
      if (scope) {
        symbols.push(symbol);
      }
    }
  }

  protected final void declareAndPushSymbolScope(final CommonTree id, final MmuSymbolKind kind)
      throws SemanticException {
    declare(id, kind, true);
  }

  protected final void pushSymbolScope(final CommonTree id) {
    // Opens a scope without defining the name, and the symbol is marked FUNCTION whatever the name
    // stands for.
    symbols.push(new Symbol(id.getText(), MmuSymbolKind.FUNCTION, where(id)));
  }

  protected final void popSymbolScope() {
    symbols.pop();
  }

  protected final void checkNotNull(final CommonTree where, final Object object)
      throws SemanticException {
    if (null == object) {
      // Reports a construct whose translation gave null, quoting its text when a node is given.
      throw error(where(where), "Failed to translate '%s'.",
          null != where ? where.getText() : "the construct");
    }
  }

  protected final List<String> checkContextKeywords(
      final String context, final List<CommonTree> keywords) throws SemanticException {
    final List<String> result = new ArrayList<>();
    // A null keyword list gives an empty result.
    if (null != keywords) {
      for (final CommonTree keyword : keywords) {
        // Each qualifier must be one of the words MmuLanguageContext lists for the context. An
        // unknown context lists none, so any keyword then fails.
        if (!MmuLanguageContext.getKeywords(context).contains(keyword.getText())) {
          throw error(where(keyword), "'%s' is not a %s.", keyword.getText(), context);
        }
        result.add(keyword.getText());
      }
    }
    return result;
  }

  protected final int extractPositiveInt(final Where w, final Node value, final String what)
      throws SemanticException {
    final BigInteger integer = extractInteger(w, value, what);
    // Accepts 1 through 2^31 - 1: a bitLength of 32 or more no longer fits a positive int. For
    // example, 2147483648 has bitLength 32 and is rejected, while 2147483647 has 31 and passes.
    if (integer.signum() <= 0 || integer.bitLength() >= Integer.SIZE) {
      throw error(w, "%s must be a positive integer, not %s.", what, integer);
    }
    return integer.intValue();
  }

  private static BigInteger extractInteger(final Where w, final Node value, final String what)
      throws SemanticException {
    // Only constant, non-boolean values qualify, so an expression that still contains a variable
    // is rejected here. A null value (a failed part) gets the same message.
    if (null == value || value.getKind() != Node.Kind.VALUE
        || value.getDataType().getTypeId() == DataType.TypeId.LOGIC_BOOLEAN) {
      throw error(w, "%s must be a constant integer expression.", what);
    }
    final NodeValue constant = (NodeValue) value;
    // Bit-vector constants go through their BigInteger form, and other constants are read as
    // integers.
    return constant.getDataType().isBitVector()
        ? constant.getBitVector().toBigInteger() : constant.getInteger();
  }

  // Declarations

  protected final Type newType(final CommonTree id, final Type type) throws SemanticException {
    // A null type means its declaration failed already, so nothing is added.
    if (null == type) {
      return null;
    }
    // Type names must be unique, so a second definition is an error rather than a replacement.
    if (ir.getTypes().containsKey(type.getId())) {
      throw error(where(id), "Type %s is already defined.", type.getId());
    }
    ir.addType(type);
    return type;
  }

  protected final Type findType(final CommonTree id) throws SemanticException {
    final Type type = ir.getTypes().get(id.getText());
    if (null == type) {
      throw error(where(id), "Type %s is not defined.", id.getText());
    }
    return type;
  }

  /**
   * A type named by a type, an address (its content) or a buffer (its entry).
   */
  protected final Type resolveTypeName(final CommonTree id) throws SemanticException {
    final String name = id.getText();
    // Lookup order is types, then addresses, then buffers, so a type shadows an address or buffer
    // of the same name.
    if (ir.getTypes().containsKey(name)) {
      return ir.getTypes().get(name);
    }
    if (ir.getAddresses().containsKey(name)) {
      return ir.getAddresses().get(name).getContentType();
    }
    if (ir.getBuffers().containsKey(name)) {
      return ir.getBuffers().get(name).getEntry();
    }
    throw error(where(id), "%s is not a type, an address or a buffer.", name);
  }

  protected final void newConstant(final CommonTree id, final Node value) {
    // A constant whose value failed is not added, so getConstant later reports it as not defined.
    if (null != value) {
      ir.addConstant(id.getText(), value);
    }
  }

  protected final Node getConstant(final CommonTree id) throws SemanticException {
    final Node value = ir.getConstants().get(id.getText());
    if (null == value) {
      throw error(where(id), "Constant %s is not defined.", id.getText());
    }
    return value;
  }

  protected final void newExtern(final CommonTree id, final CommonTree aliasId,
      final List<Node> args) throws SemanticException {
    // The name enters the symbol table before its IR entry, so a duplicate fails before anything
    // is added. newVariable then reads it as an integer variable.
    declare(id, MmuSymbolKind.EXTERN, false);
    ir.addExtern(new Extern(id.getText(), aliasId.getText(), args));
  }

  protected final void newAddress(final CommonTree id, final Type type,
      final List<CommonTree> chain) throws SemanticException {
    // Nothing is added when the address type failed.
    if (null == type) {
      return;
    }

    // Holds the field names of the chain in the order written; an absent chain gives an empty
    // path.
    final List<String> path = new ArrayList<>();
    if (null != chain) {
      for (final CommonTree field : chain) {
        path.add(field.getText());
      }
    }

    try {
      ir.addAddress(new Address(id.getText(), type, path));
    } catch (final IllegalArgumentException e) {
      throw error(where(id), e.getMessage());
    }
  }

  private Address getAddress(final CommonTree id) throws SemanticException {
    final Address address = ir.getAddresses().get(id.getText());
    if (null == address) {
      throw error(where(id), "%s is not an address.", id.getText());
    }
    return address;
  }

  /**
   * Starts the variables of a declaration with its address argument.
   */
  private Variable newAddressArg(final CommonTree argId, final Address address) {
    // Resets the shared variables map, so each operation, segment, memory and buffer starts with
    // only its address argument, typed by the address's content.
    variables = new LinkedHashMap<>();
    final Variable arg = new Variable(argId.getText(), address.getContentType());
    variables.put(arg.getName(), arg);
    return arg;
  }

  /**
   * A later variable with the same name replaces the earlier one in the map.
   */
  private Variable addVariable(final CommonTree id, final Type type) {
    final Variable variable = new Variable(id.getText(), type);
    variables.put(variable.getName(), variable);
    return variable;
  }

  protected final class StructBuilder {
    private final String id;
    private final Map<String, Type> fields = new LinkedHashMap<>();

    public StructBuilder(final String id) {
      InvariantChecks.checkNotNull(id);
      this.id = id;
    }

    public void addField(final CommonTree fieldId, final CommonTree typeId)
        throws SemanticException {
      // A field may take its type from a type, an address or a buffer name, as resolveTypeName
      // decides. A repeated field name keeps its first position but takes the last type.
      fields.put(fieldId.getText(), resolveTypeName(typeId));
    }

    public void addField(final CommonTree fieldId, final Node size, final Node value)
        throws SemanticException {
      // For example, a size of 8 gives an 8-bit field type carrying the given value. A size of 0
      // or a non-constant size is an error.
      final int bitSize = extractPositiveInt(where(fieldId), size, "Field size");
      fields.put(fieldId.getText(), new Type(bitSize, value));
    }

    public Type build() {
      return new Type(id, fields);
    }
  }

  protected final class OperationBuilder {
    private final CommonTree id;
    private final Variable addressArg;
    private final Address address;
    private Attribute attribute = null;

    public OperationBuilder(final CommonTree id, final CommonTree addressArgId,
        final CommonTree addressArgType) throws SemanticException {
      this.id = id;
      // The address is looked up before the variables map is reset, so an unknown address fails
      // without touching that map.
      this.address = getAddress(addressArgType);
      this.addressArg = newAddressArg(addressArgId, address);
    }

    public void addAttribute(final CommonTree attrId, final List<Stmt> stmts) {
      if (null != stmts) {
        // A later attribute replaces an earlier one, and failed statements leave the previous one
        // in place.
        attribute = new Attribute(attrId.getText(), stmts);
      }
    }

    public void build() throws SemanticException {
      // An operation without a translated attribute is reported as a failure at its name.
      checkNotNull(id, attribute);
      ir.addOperation(new Operation(id.getText(), addressArg, address, attribute));
    }
  }

  /**
   * Builds a segment or a memory: both take an address argument, variables and attributes.
   */
  protected final class CommonBuilder {
    private final CommonTree id;
    private final Variable addressArg;
    private final Address address;
    /**
     * The result variable: the segment's output or the memory's data argument.
     */
    private final Variable output;
    private final Map<String, Attribute> attributes = new LinkedHashMap<>();

    /**
     * Created by newSegmentBuilder and newMemoryBuilder, which seed the variables map first.
     */
    private CommonBuilder(final CommonTree id, final Variable addressArg, final Address address,
        final Variable output) {
      this.id = id;
      this.addressArg = addressArg;
      this.address = address;
      this.output = output;
    }

    public void addVariable(final CommonTree varId, final CommonTree typeId)
        throws SemanticException {
      // Adds to the walker's shared variables map rather than to a builder field, so newVariable
      // can resolve the name in the attribute bodies that follow.
      MmuTreeWalkerBase.this.addVariable(varId, resolveTypeName(typeId));
    }

    public void addVariable(final CommonTree varId, final Node size) throws SemanticException {
      final int bitSize = extractPositiveInt(where(varId), size, "Variable size");
      // A sized variable gets an unnamed bit-vector type of that width.
      MmuTreeWalkerBase.this.addVariable(varId, new Type(bitSize));
    }

    public void addAttribute(final CommonTree attrId, final List<Stmt> stmts) {
      if (null != stmts) {
        // A repeated attribute name replaces the earlier body but keeps its position.
        attributes.put(attrId.getText(), new Attribute(attrId.getText(), stmts));
      }
    }

    public void buildSegment(final Node from, final Node to) throws SemanticException {
      final BigInteger start = extractInteger(where(id), from, "Segment start");
      final BigInteger end = extractInteger(where(id), to, "Segment end");
      // The range must be non-negative and not reversed. For example, 8..7 is rejected, while 8..8
      // passes.
      if (start.signum() < 0 || start.compareTo(end) > 0) {
        throw error(where(id), "Bad range of segment %s: %s..%s.", id.getText(), start, end);
      }
      ir.addSegment(new Segment(id.getText(), addressArg, address, output, start, end,
          localVariables(), attributes));
    }

    public void buildMemory() {
      ir.addMemory(
          new Memory(id.getText(), addressArg, address, output, localVariables(), attributes));
    }

    private Map<String, Variable> localVariables() {
      // Copies the shared map and drops the address argument and the output, which leaves the
      // locals in declaration order.
      final Map<String, Variable> result = new LinkedHashMap<>(variables);
      result.remove(addressArg.getName());
      result.remove(output.getName());
      return result;
    }
  }

  protected final CommonBuilder newSegmentBuilder(final CommonTree id,
      final CommonTree addressArgId, final CommonTree addressArgType, final CommonTree outputVarId,
      final CommonTree outputVarType) throws SemanticException {
    // Both addresses are looked up before the map is reset. The output variable is typed by the
    // second address's content.
    final Address address = getAddress(addressArgType);
    final Address outputAddress = getAddress(outputVarType);
    final Variable arg = newAddressArg(addressArgId, address);
    final Variable output = addVariable(outputVarId, outputAddress.getContentType());
    return new CommonBuilder(id, arg, address, output);
  }

  protected final CommonBuilder newMemoryBuilder(final CommonTree id,
      final CommonTree addressArgId, final CommonTree addressArgType, final CommonTree dataArgId,
      final Node dataArgSize) throws SemanticException {
    final Address address = getAddress(addressArgType);
    // The data argument is a plain bit vector of the given width; for example, 64 gives a 64-bit
    // variable.
    final int dataSize = extractPositiveInt(where(dataArgId), dataArgSize, "Data size");
    final Variable arg = newAddressArg(addressArgId, address);
    final Variable data = addVariable(dataArgId, new Type(dataSize));
    return new CommonBuilder(id, arg, address, data);
  }

  protected final class BufferBuilder {
    /**
     * Collects the parts of a buffer declaration one setter at a time. build then checks the parts
     * and adds the buffer to the IR.
     */
    private final CommonTree id;
    private final List<String> qualifiers;
    private final Variable addressArg;
    private final Address address;
    private final Buffer parent;
    private Node ways = null;
    private Node sets = null;
    private Type entry = null;
    private Node index = null;
    private Node match = null;
    private final List<String> policy = new ArrayList<>();
    private CommonTree next = null;

    public BufferBuilder(final CommonTree id, final CommonTree addressArgId,
        final CommonTree addressArgType, final CommonTree parentId, final List<String> qualifiers)
        throws SemanticException {
      this.id = id;
      this.qualifiers = qualifiers;
      this.address = getAddress(addressArgType);
      this.addressArg = newAddressArg(addressArgId, address);

      if (null != parentId) {
        // The parent must already be in the IR when this builder is created.
        this.parent = ir.getBuffers().get(parentId.getText());
        if (null == parent) {
          throw error(where(parentId), "%s is not a buffer.", parentId.getText());
        }
      } else {
        this.parent = null;
      }
    }

    /**
     * The node argument of each setter is unused. A setter called twice keeps the last value,
     * except the policy, which accumulates ids.
     */
    public void setWays(final CommonTree w, final Node value) {
      ways = value;
    }

    public void setSets(final CommonTree w, final Node value) {
      sets = value;
    }

    /**
     * The fields of the entry become variables of the buffer, for its match expression.
     */
    public void setEntry(final CommonTree w, final Type type) {
      if (null != type) {
        entry = type;
        // The fields of a variable named with the buffer id plus ".entry" are merged into the
        // variables map, replacing any entries with the same names.
        variables.putAll(new Variable(id.getText() + ".entry", type).getFields());
      }
    }

    public void setIndex(final CommonTree w, final Node value) {
      index = value;
    }

    public void setMatch(final CommonTree w, final Node value) {
      match = value;
    }

    public void setPolicyId(final CommonTree w, final CommonTree policyId) {
      policy.add(policyId.getText());
    }

    public void setNextBufferId(final CommonTree w, final CommonTree nextId) {
      next = nextId;
    }

    public void build() throws SemanticException {
      // After an earlier error, a buffer with a missing part is skipped silently, since that part
      // was reported already. With no earlier errors, the checks below name the missing part.
      if (!errors.isEmpty() && failed(ways, sets, entry, index, match)) {
        return;
      }

      final String name = id.getText();
      // For example, 4 ways and 64 sets pass, while 0 ways or a non-constant count stops the
      // build.
      final int waysNumber = extractPositiveInt(where(id), ways, name + " ways");
      final int setsNumber = extractPositiveInt(where(id), sets, name + " sets");
      if (null == entry) {
        throw error(where(id), "Buffer %s has no entry.", name);
      }
      checkNotNull(id, index);
      checkNotNull(id, match);

      Buffer nextBuffer = null;
      // The next buffer is resolved only at build time, and it too must already be in the IR.
      if (null != next) {
        nextBuffer = ir.getBuffers().get(next.getText());
        if (null == nextBuffer) {
          throw error(where(next), "%s is not a buffer.", next.getText());
        }
      }

      // The counts are limited to the positive int range above, then widened back to BigInteger
      // for the Buffer.
      ir.addBuffer(new Buffer(name, qualifiers, addressArg, address,
          BigInteger.valueOf(waysNumber), BigInteger.valueOf(setsNumber), entry, index, match,
          policy, parent, nextBuffer));
    }
  }

  protected final class CallableBuilder {
    private final CommonTree name;
    private final Map<String, Variable> parameters = new LinkedHashMap<>();
    private final Map<String, Variable> locals = new LinkedHashMap<>();
    private Type retType = null;
    private List<Stmt> body = null;

    public CallableBuilder(final CommonTree name) {
      this.name = name;
      // Starts a fresh variables map, so names from the previous declaration do not resolve inside
      // this function.
      variables = new LinkedHashMap<>();
    }

    public void addParameters(final List<CommonTree> names, final List<Type> types) {
      add(parameters, names, types);
    }

    public void addLocalVariables(final List<CommonTree> names, final List<Type> types) {
      add(locals, names, types);
    }

    private void add(final Map<String, Variable> target, final List<CommonTree> names,
        final List<Type> types) {
      // Names and types are parallel lists. A null type (a failed translation) drops that name
      // from both maps.
      for (int index = 0; index < names.size(); index++) {
        if (null != types.get(index)) {
          // Each parameter and local goes into its own map and into the shared variables map,
          // which newVariable reads.
          target.put(names.get(index).getText(), addVariable(names.get(index), types.get(index)));
        }
      }
    }

    public void setRetType(final Type type) {
      retType = type;
    }

    public void setBody(final List<Stmt> stmts) {
      body = stmts;
    }

    public Callable build() throws SemanticException {
      // A function whose body failed is reported. A null return type is allowed and means no
      // value, as newCallExpr checks.
      checkNotNull(name, body);
      return new Callable(name.getText(), parameters, retType, locals, body);
    }
  }

  protected final void registerFunction(final Callable function) {
    if (null != function) {
      ir.addFunction(function);
    }
  }

  // Statements

  protected final class IfBuilder {
    /**
     * Holds the condition and statements of the if and of each elif, in order.
     */
    private final List<Pair<Node, List<Stmt>>> blocks = new ArrayList<>();
    /**
     * Without an else branch this stays an empty list, not null.
     */
    private List<Stmt> elseBlock = Collections.emptyList();
    private boolean failed = false;

    public IfBuilder(final CommonTree where, final Node condition, final List<Stmt> stmts) {
      addElseIf(where, condition, stmts);
    }

    public void addElseIf(final CommonTree where, final Node condition, final List<Stmt> stmts) {
      // Any null part marks the whole statement as failed, but the block is still recorded.
      failed |= null == condition || null == stmts;
      blocks.add(new Pair<>(condition, stmts));
    }

    public void setElse(final CommonTree where, final List<Stmt> stmts) {
      failed |= null == stmts;
      elseBlock = stmts;
    }

    public Stmt build() {
      // Gives null when any part failed, like the other statement factories.
      return failed ? null : new StmtIf(blocks, elseBlock);
    }
  }

  protected final Stmt newAssignment(final CommonTree where, final Node left, final Node right) {
    // A null side means a failed translation, so nothing is assigned or invalidated.
    if (failed(left, right)) {
      return null;
    }
    if (left.getKind() == Node.Kind.VARIABLE) {
      // A whole-variable assignment makes the variable a known constant only when the right side
      // is a constant value. For example, after x = 5, reads of x give 5, while after x = y + 1
      // they give the variable node.
      propagator.assign(((NodeVariable) left).getName(),
          right.getKind() == Node.Kind.VALUE ? right : null);
      // Assigning a.b.c also forgets the constants of a and a.b, whose values contain the changed
      // field.
      invalidateEnclosing(((NodeVariable) left).getName());
    } else {
      // For a partial target, such as a bit field, every variable inside the left expression
      // becomes unknown.
      invalidatePart(left);
    }
    return new StmtAssign(left, right);
  }

  /**
   * Forgets the constants of the variables whose part (a bit field or a field) is assigned.
   */
  private void invalidatePart(final Node node) {
    if (node.getKind() == Node.Kind.VARIABLE) {
      propagator.assign(((NodeVariable) node).getName(), null);
      invalidateEnclosing(((NodeVariable) node).getName());
    } else if (node.getKind() == Node.Kind.OPERATION) {
      final NodeOperation operation = (NodeOperation) node;
      // Recurses through every operand; constants are neither variables nor operations, so they
      // are ignored.
      for (int index = 0; index < operation.getOperandCount(); index++) {
        invalidatePart(operation.getOperand(index));
      }
    }
  }

  private void invalidateEnclosing(final String name) {
    // For example, in "a.b.c" the loop finds dots at 1 and 3 and forgets "a" and "a.b". A name
    // without dots is untouched.
    for (int dot = name.indexOf('.'); dot >= 0; dot = name.indexOf('.', dot + 1)) {
      propagator.assign(name.substring(0, dot), null);
    }
  }

  protected final Stmt newTrace(final CommonTree format, final List<Node> args) {
    return new StmtTrace(format.getText(), args);
  }

  protected final Stmt newException(final CommonTree message) {
    return new StmtException(message.getText());
  }

  protected final Stmt newMark(final CommonTree name) {
    return new StmtMark(name.getText());
  }

  protected final Stmt newAssert(final CommonTree where, final Node condition) {
    return failed(condition) ? null : new StmtAssert(condition);
  }

  protected final Stmt newCallStmt(final NodeOperation call) {
    return null != call ? new StmtCall(call) : null;
  }

  // Expressions

  protected final NodeOperation newCall(final CommonTree id, final List<Node> args)
      throws SemanticException {
    // Only functions already in the IR can be called.
    final Callable function = ir.getFunctions().get(id.getText());
    if (null == function) {
      throw error(where(id), "Function %s is not defined.", id.getText());
    }
    // The argument count is checked before failed arguments, so a wrong count is reported even
    // when an argument failed.
    if (function.getParameters().size() != args.size()) {
      throw error(where(id), "Function %s takes %d arguments, not %d.", id.getText(),
          function.getParameters().size(), args.size());
    }
    if (failed(args.toArray())) {
      return null;
    }

    // A function without a return type gives a boolean-typed call node, and newCallExpr refuses
    // such a call as a value.
    final DataType type = null != function.getRetType()
        ? function.getRetType().getDataType() : DataType.BOOLEAN;
    final List<Node> operands = new ArrayList<>();
    // Operand 0 names the function and the arguments follow, so f(a, b) becomes CALL(f, a, b).
    operands.add(new NodeVariable(function.getName(), type));
    operands.addAll(args);
    return new NodeOperation(MmuOperation.CALL, type, operands);
  }

  protected final Node newCallExpr(final Where where, final NodeOperation call)
      throws SemanticException {
    if (null == call) {
      return null;
    }
    // Relies on operand 0 being the function variable that newCall placed there, and on that
    // function being in the IR.
    final String name = ((NodeVariable) call.getOperand(0)).getName();
    if (null == ir.getFunctions().get(name).getRetType()) {
      throw error(where, "Function %s returns no value.", name);
    }
    return call;
  }

  /**
   * {@code if c1 then v1 elif c2 then v2 else v3} as {@code ite(c1, v1, ite(c2, v2, v3))}, with
   * the branches of constant conditions chosen at once.
   */
  protected final Node newCondExpression(final CommonTree where,
      final List<Pair<Node, Node>> blocks) throws SemanticException {
    // Any missing block or missing part makes the whole expression fail.
    for (final Pair<Node, Node> block : blocks) {
      if (failed(block) || failed(block.first, block.second)) {
        return null;
      }
    }

    // Starts from the last block's value and wraps the earlier blocks around it, from back to
    // front.
    Node result = blocks.get(blocks.size() - 1).second;
    for (int index = blocks.size() - 2; index >= 0; index--) {
      final Node condition = blocks.get(index).first;
      final Node value = blocks.get(index).second;
      // A constant condition chooses at once: true replaces everything built so far with its
      // value, and false keeps what was built. For example, (true, 1), (c, 2), (_, 3) folds to 1,
      // while (false, 1), (c, 2), (_, 3) gives ite(c, 2, 3).
      if (condition.getKind() == Node.Kind.VALUE) {
        result = ((NodeValue) condition).getBoolean() ? value : result;
      } else {
        // The ite takes the type of its then value.
        result = new NodeOperation(StandardOperation.ITE, value.getDataType(),
            condition, value, result);
      }
    }
    return result;
  }

  /**
   * Maps the source text of each binary operator to its operation; getOperation handles the unary
   * ones.
   */
  private static final Map<String, StandardOperation> BINARY_OPERATIONS = new HashMap<>();
  static {
    final Object[][] operations = {
      {"||", StandardOperation.OR}, {"&&", StandardOperation.AND},
      {"|", StandardOperation.BVOR}, {"^", StandardOperation.BVXOR},
      {"&", StandardOperation.BVAND}, {"==", StandardOperation.EQ},
      {"!=", StandardOperation.NOTEQ}, {"<=", StandardOperation.LESSEQ},
      {">=", StandardOperation.GREATEREQ}, {"<", StandardOperation.LESS},
      {">", StandardOperation.GREATER}, {"<<", StandardOperation.BVLSHL},
      {">>", StandardOperation.BVLSHR}, {"<<<", StandardOperation.BVROL},
      {">>>", StandardOperation.BVROR}, {"+", StandardOperation.ADD},
      {"-", StandardOperation.SUB}, {"*", StandardOperation.MUL}, {"/", StandardOperation.DIV},
      {"%", StandardOperation.MOD}, {"**", StandardOperation.POWER}
    };
    for (final Object[] operation : operations) {
      BINARY_OPERATIONS.put((String) operation[0], (StandardOperation) operation[1]);
    }
  }

  /**
   * Operations whose non-constant result is typed boolean.
   */
  private static final Set<StandardOperation> BOOLEAN_OPERATIONS = Set.of(
      StandardOperation.OR, StandardOperation.AND, StandardOperation.NOT, StandardOperation.EQ,
      StandardOperation.NOTEQ, StandardOperation.LESSEQ, StandardOperation.GREATEREQ,
      StandardOperation.LESS, StandardOperation.GREATER);

  /**
   * An operator node applied to one or two operands. Operations on constants are computed at
   * once; the others give a boolean (comparisons and logic) or a bit vector of the widest
   * operand (an integer when no operand is a bit vector).
   */
  protected final Node newExpression(final CommonTree operator, final Node... operands)
      throws SemanticException {
    // A failed operand fails the whole expression without another report.
    if (failed((Object[]) operands)) {
      return null;
    }

    final StandardOperation operation = getOperation(operator, operands.length);
    // Folding happens only when every operand is a constant that is not a bit vector. Bit-vector
    // constants stay symbolic.
    final boolean constant = Arrays.stream(operands).allMatch(
        operand -> operand.getKind() == Node.Kind.VALUE && !operand.getDataType().isBitVector());

    if (constant) {
      return calculate(operator, operation, operands);
    }

    if (BOOLEAN_OPERATIONS.contains(operation)) {
      return new NodeOperation(operation, DataType.BOOLEAN, operands);
    }

    // The widest operand sets the width, and when that width is 0 the result is an integer.
    int size = 0;
    for (final Node operand : operands) {
      size = Math.max(size, operand.getDataType().getSize());
    }
    // Shifts and rotations (BVLSHL, BVLSHR, BVROL, BVROR) keep the type of their first operand
    // when it is a bit vector. So shifting a 32-bit value by a 64-bit amount stays 32-bit.
    final boolean shift = operation.name().startsWith("BVL") || operation.name().startsWith("BVR");
    final DataType type = shift && operands[0].getDataType().isBitVector()
        ? operands[0].getDataType() : size > 0 ? DataType.bitVector(size) : DataType.INTEGER;
    return new NodeOperation(operation, type, operands);
  }

  private StandardOperation getOperation(final CommonTree operator, final int operandCount)
      throws SemanticException {
    final String text = operator.getText();
    if (operandCount == 1) {
      // Unary operators may arrive as their symbol or as the token names UPLUS and UMINUS.
      switch (text) {
        case "+":
        case "UPLUS":
          return StandardOperation.PLUS;
        case "-":
        case "UMINUS":
          return StandardOperation.MINUS;
        case "~":
          return StandardOperation.BVNOT;
        case "!":
          return StandardOperation.NOT;
        default:
          break;
      }
    } else if (BINARY_OPERATIONS.containsKey(text)) {
      return BINARY_OPERATIONS.get(text);
    }
    throw error(where(operator), "Unknown operator '%s'.", text);
  }

  private Node calculate(final CommonTree operator, final StandardOperation operation,
      final Node... operands) throws SemanticException {
    // The casts below expect Boolean and BigInteger values; any other kind ends in a
    // ClassCastException, which is reported below.
    final Object[] values = new Object[operands.length];
    for (int index = 0; index < operands.length; index++) {
      values[index] = ((NodeValue) operands[index]).getValue();
    }

    try {
      switch (operation) {
        case NOT:
          return NodeValue.newBoolean(!(Boolean) values[0]);
        case AND:
          return NodeValue.newBoolean((Boolean) values[0] && (Boolean) values[1]);
        case OR:
          return NodeValue.newBoolean((Boolean) values[0] || (Boolean) values[1]);
        // EQ and NOTEQ compare with equals, so two booleans or two integers compare by value, and
        // an integer never equals a boolean.
        case EQ:
          return NodeValue.newBoolean(values[0].equals(values[1]));
        case NOTEQ:
          return NodeValue.newBoolean(!values[0].equals(values[1]));
        default:
          break;
      }

      final BigInteger x = (BigInteger) values[0];
      // y stays null for unary operations, which read only x.
      final BigInteger y = values.length > 1 ? (BigInteger) values[1] : null;
      switch (operation) {
        case PLUS:
          return NodeValue.newInteger(x);
        case MINUS:
          return NodeValue.newInteger(x.negate());
        case BVNOT:
          // ~x on an unbounded integer is -x-1, so ~5 gives -6.
          return NodeValue.newInteger(x.not());
        case LESS:
          return NodeValue.newBoolean(x.compareTo(y) < 0);
        case LESSEQ:
          return NodeValue.newBoolean(x.compareTo(y) <= 0);
        case GREATER:
          return NodeValue.newBoolean(x.compareTo(y) > 0);
        case GREATEREQ:
          return NodeValue.newBoolean(x.compareTo(y) >= 0);
        case ADD:
          return NodeValue.newInteger(x.add(y));
        case SUB:
          return NodeValue.newInteger(x.subtract(y));
        case MUL:
          return NodeValue.newInteger(x.multiply(y));
        case DIV:
          // BigInteger division truncates toward zero, and mod is never negative, so -7 / 2 is -3
          // and -7 % 2 is 1. A zero divisor raises ArithmeticException, which is reported below.
          return NodeValue.newInteger(x.divide(y));
        case MOD:
          return NodeValue.newInteger(x.mod(y));
        case POWER:
          // The exponent must fit an int (intValueExact) and be non-negative (pow), or an
          // ArithmeticException follows.
          return NodeValue.newInteger(x.pow(y.intValueExact()));
        case BVAND:
          return NodeValue.newInteger(x.and(y));
        case BVOR:
          return NodeValue.newInteger(x.or(y));
        case BVXOR:
          return NodeValue.newInteger(x.xor(y));
        // These shifts are arithmetic on unbounded integers: 1 << 4 is 16 and -8 >> 1 is -4.
        // Rotations have no integer case and reach the default error.
        case BVLSHL:
          return NodeValue.newInteger(x.shiftLeft(y.intValueExact()));
        case BVLSHR:
          return NodeValue.newInteger(x.shiftRight(y.intValueExact()));
        default:
          throw error(where(operator),
              "'%s' does not apply to integer constants.", operator.getText());
      }
    } catch (final ClassCastException | ArithmeticException e) {
      // Type mismatches, such as 1 && 2, and arithmetic failures become a message listing the
      // operand values.
      throw error(where(operator),
          "'%s' does not apply to %s.", operator.getText(), Arrays.toString(values));
    }
  }

  protected final Node newConcat(final CommonTree where, final Node left, final Node right)
      throws SemanticException {
    if (failed(left, right)) {
      return null;
    }
    if (!left.getDataType().isBitVector() || !right.getDataType().isBitVector()) {
      throw error(where(where), "Only bit vectors are concatenated.");
    }
    return Nodes.bvconcat(left, right);
  }

  protected final Node newBitfield(final CommonTree where, final Node variable, final Node from,
      final Node to) throws SemanticException {
    if (failed(variable, from)) {
      return null;
    }
    // A single bound selects one bit. Bounds may come in either order and are normalised, so
    // x<3..7> and x<7..3> both extract bits 7 down to 3.
    final int high = extractInteger(where(where), from, "Bit field bound").intValueExact();
    final int low = null != to
        ? extractInteger(where(where), to, "Bit field bound").intValueExact() : high;

    final int size = variable.getDataType().getSize();
    // Both bounds must lie in 0..size-1 of a bit-vector operand; a 32-bit variable accepts <31..0>
    // but not <32..0>.
    if (!variable.getDataType().isBitVector() || Math.max(high, low) >= size
        || Math.min(high, low) < 0) {
      throw error(where(where), "Bit field <%d..%d> is out of %s.", high, low,
          variable.getDataType());
    }
    return Nodes.bvextract(Math.max(high, low), Math.min(high, low), variable);
  }

  protected final Node newVariable(final boolean isLhs, final CommonTree id)
      throws SemanticException {
    final String name = id.getText();
    // Resolution goes through the symbol table, so a name must be declared there even when it is
    // in the variables map.
    final Symbol symbol = symbols.resolve(name);
    if (null == symbol) {
      throw error(where(id), "%s is not declared.", name);
    }

    // A let constant is replaced by its value node, which lets expressions that use it fold at
    // once.
    if (symbol.getKind() == MmuSymbolKind.LET) {
      if (isLhs) {
        throw error(where(id), "Constant %s cannot be assigned.", name);
      }
      return getConstant(id);
    }

    if (symbol.getKind() == MmuSymbolKind.EXTERN) {
      // Externs read as integer variables under their declared names.
      return new NodeVariable(name, DataType.INTEGER);
    }

    final Variable variable = variables.get(name);
    if (null == variable) {
      throw error(where(id), "%s is not a variable.", name);
    }

    // Reads take a propagated constant when one is known, and writes always get the variable node,
    // so an assignment target stays a variable.
    final Node value = isLhs ? null : propagator.get(name);
    return null != value ? value : variable.getNode();
  }

  protected final Node newAttributeCall(final CommonTree objId, final List<CommonTree> chain)
      throws SemanticException {
    // Walks a dotted field chain from a variable of the current declaration: a.b.c looks up a,
    // then its field b, then b's field c.
    Variable variable = variables.get(objId.getText());
    if (null == variable) {
      throw error(where(objId), "%s is not a variable.", objId.getText());
    }
    if (null != chain) {
      for (final CommonTree field : chain) {
        final Variable fieldVariable = variable.getField(field.getText());
        if (null == fieldVariable) {
          throw error(where(field), "%s has no field %s.", variable.getName(), field.getText());
        }
        variable = fieldVariable;
      }
    }
    return variable.getNode();
  }

  /**
   * {@code B[index]}: the entry of buffer {@code B} at an index.
   */
  protected final Node newIndexedVariable(final CommonTree id, final Node index)
      throws SemanticException {
    if (failed(index)) {
      return null;
    }
    // The buffer must already be in the IR. The result is an INSTANCE operation on the buffer name
    // and the index, typed as the buffer's entry.
    final Buffer buffer = ir.getBuffers().get(id.getText());
    if (null == buffer) {
      throw error(where(id), "%s is not a buffer.", id.getText());
    }
    final DataType type = buffer.getEntry().getDataType();
    return new NodeOperation(MmuOperation.INSTANCE, type,
        new NodeVariable(buffer.getId(), type), index);
  }

  /**
   * {@code X(args).attribute}: the entry that buffer {@code X} holds for the arguments (or
   * whether it holds one, for {@code hit}), the result of segment or memory {@code X}, or an
   * attribute of it.
   */
  protected final Node newAttributeRef(final CommonTree id, final boolean isLhs,
      final List<Node> args, final CommonTree attrId) throws SemanticException {
    if (failed(args.toArray())) {
      return null;
    }

    final String name = id.getText();
    final String attribute = null != attrId ? attrId.getText() : null;
    final Type value;
    final Set<String> attributes;

    // Buffers are checked before segments and memories, so a buffer wins a name it shares with
    // them.
    if (ir.getBuffers().containsKey(name)) {
      value = ir.getBuffers().get(name).getEntry();
      // Buffers have no named attributes here, so only "hit" or no attribute applies to them.
      attributes = Set.of();
    } else if (ir.getSegments().containsKey(name)) {
      value = ir.getSegments().get(name).getOutput().getType();
      attributes = ir.getSegments().get(name).getAttributes().keySet();
    } else if (ir.getMemories().containsKey(name)) {
      value = ir.getMemories().get(name).getDataArg().getType();
      attributes = ir.getMemories().get(name).getAttributes().keySet();
    } else {
      throw error(where(id), "%s is not a buffer, a segment or a memory.", name);
    }

    final DataType type;
    if (null == attribute) {
      type = value.getDataType();
    } else if ("hit".equals(attribute)) {
      type = DataType.BOOLEAN;
    } else if (attributes.contains(attribute)) {
      type = value.getDataType();
    } else {
      throw error(where(attrId), "%s has no attribute %s.", name, attribute);
    }

    // A boolean reference, such as hit, cannot be an assignment target.
    if (isLhs && DataType.BOOLEAN.equals(type)) {
      throw error(where(id), "%s.%s cannot be assigned.", name, attribute);
    }

    final List<Node> operands = new ArrayList<>();
    // Operand 0 names the object, with the attribute appended after a dot, so L1(va).hit names
    // "L1.hit". The arguments follow.
    operands.add(new NodeVariable(null != attribute ? name + "." + attribute : name, type));
    operands.addAll(args);
    return new NodeOperation(MmuOperation.INSTANCE, type, operands);
  }
}
