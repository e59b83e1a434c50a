/*
 * Models the cache instruction as an operation primitive with three arguments: operation, offset
 * and base. Info builds the bare operation, and Info_instruction, added as the "#root" shortcut,
 * builds it wrapped in instruction. syntax and image render the assembly text and the bit string
 * from the arguments, each after calling init. action only casts its inputs and calls init, so it
 * changes no register or PE state.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;

/**
 * Cache maintenance operation on the line at base + offset. The caches belong to the MMU model, not
 * to this one, so it does nothing here.
 */
public final class cache extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "cache", cache.class, null);
      // operation is a 5-bit unsigned immediate and offset is TypeDefs.SHORT, the same types the
      // constructor asserts.
      addArgument("operation", Type.CARD(5));
      addArgument("offset", TypeDefs.SHORT);
      addArgument("base", R.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      // Each argument is looked up by its registered name and cast, so a primitive of another kind
      // under that name throws ClassCastException here.
      final Immediate operation = (Immediate) getArgument("operation", args);
      final Immediate offset = (Immediate) getArgument("offset", args);
      final R base = (R) getArgument("base", args);
      return new cache(operation, offset, base);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      // Takes the same three arguments under the same name as Info, but its create wraps the new
      // cache in instruction.
      super(IsaPrimitiveKind.OP, "cache", instruction.class, null);
      addArgument("operation", Type.CARD(5));
      addArgument("offset", TypeDefs.SHORT);
      addArgument("base", R.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate operation = (Immediate) getArgument("operation", args);
      final Immediate offset = (Immediate) getArgument("offset", args);
      final R base = (R) getArgument("base", args);
      return new instruction(new cache(operation, offset, base));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate operation;
  public final Immediate offset;
  public final R base;

  public cache(final Immediate operation, final Immediate offset, final R base) {
    // These checks run only when the JVM has assertions enabled, and otherwise any operand is
    // accepted.
    assert Type.CARD(5).equals(operation.getType());
    assert TypeDefs.SHORT.equals(offset.getType());
    assert R.INFO.isSupported(base);
    this.operation = operation;
    this.offset = offset;
    this.base = base;
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // Both immediates are printed in decimal through %d on their BigInteger values, in the form
    // "cache op, offset(base)". For example, operation 1 and offset 16 give text that starts
    // "cache 1, 16(".
    return String.format("cache %d, %d(%s)", operation.access().load().bigIntegerValue(), offset.access().load().bigIntegerValue(), base.syntax(vars__));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // The fields follow the order base, operation, offset, not the assembly order. The parts 6 + 5
    // + 5 + 16 make 32 characters only when each fills its width, because %5s and %16s pad shorter
    // strings with leading spaces.
    return String.format("101111%5s%5s%16s", base.image(vars__), operation.access().load().toString(), offset.access().load().toString());
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
  }
}
