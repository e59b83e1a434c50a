/*
 * Models the synci operation with a 16-bit offset and a base register. It can be built alone or,
 * through the "#root" shortcut, wrapped in an instruction. The operands feed only the assembly
 * text and the 32-bit binary image. Execution forms no address and reads neither operand, so
 * registers, memory and temporaries are left untouched.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;

/**
 * Makes the instruction cache coherent with the data at base + offset. The model keeps no
 * instruction cache, so it does nothing.
 */
public final class synci extends IsaPrimitive {
  /**
   * Descriptor for the bare operation. Both descriptors list offset before base, which matches the
   * offset(base) order of the text.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "synci", synci.class, null);
      addArgument("offset", TypeDefs.SHORT);
      addArgument("base", R.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate offset = (Immediate) getArgument("offset", args);
      final R base = (R) getArgument("base", args);
      return new synci(offset, base);
    }
  }

  /**
   * Must register the same names and types as Info, because its create reads the same two keys and
   * passes them to the same constructor.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "synci", instruction.class, null);
      addArgument("offset", TypeDefs.SHORT);
      addArgument("base", R.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate offset = (Immediate) getArgument("offset", args);
      final R base = (R) getArgument("base", args);
      return new instruction(new synci(offset, base));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate offset;
  public final R base;

  /**
   * Both checks run only when assertions are enabled.
   */
  public synci(final Immediate offset, final R base) {
    assert TypeDefs.SHORT.equals(offset.getType());
    assert R.INFO.isSupported(base);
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
    // There is no register before the address, so the text is only offset(base), with offset in
    // decimal.
    return String.format("synci %d(%s)", offset.access().load().bigIntegerValue(), base.syntax(vars__));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // Six fixed bits, base, five fixed bits and offset make 6 + 5 + 5 + 16 = 32 characters when
    // each operand image fills its width.
    return String.format("000001%5s11111%16s", base.image(vars__), offset.access().load().toString());
  }

  /**
   * Unlike the store operations, no effective address is computed. Any base and offset pair is
   * accepted and has no effect.
   */
  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
  }
}
