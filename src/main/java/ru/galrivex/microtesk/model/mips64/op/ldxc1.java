/*
 * Models "ldxc1", an indexed floating-point load into register fd whose address comes from an
 * index register and a base register. Info builds the bare op from named arguments and registers
 * Info_instruction under "#root" to build it wrapped in an instruction. syntax prints "fd,
 * index(base)", image packs the three registers into a fixed 32-character pattern, and action
 * hands the load to mips64_load_fpu.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.FR;
import ru.galrivex.microtesk.model.mips64.mode.R;

public final class ldxc1 extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "ldxc1", ldxc1.class, null);
      // fd is typed by FR.INFO while index and base use R.INFO, so the casts in create depend on
      // the map holding those mode kinds under these names.
      addArgument("fd", FR.INFO);
      addArgument("index", R.INFO);
      addArgument("base", R.INFO);
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }
    
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final FR fd = (FR) getArgument("fd", args);
      final R index = (R) getArgument("index", args);
      final R base = (R) getArgument("base", args);
      return new ldxc1(fd, index, base);
    }
  }
  
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "ldxc1", instruction.class, null);
      addArgument("fd", FR.INFO);
      addArgument("index", R.INFO);
      addArgument("base", R.INFO);
    }
    
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final FR fd = (FR) getArgument("fd", args);
      final R index = (R) getArgument("index", args);
      final R base = (R) getArgument("base", args);
      return new instruction(new ldxc1(fd, index, base));
    }
  }
  
  public final static IsaPrimitiveInfoAnd INFO = new Info();
  
  public final FR fd;
  public final R index;
  public final R base;
  
  public ldxc1(final FR fd, final R index, final R base) {
    assert FR.INFO.isSupported(fd);
    assert R.INFO.isSupported(index);
    assert R.INFO.isSupported(base);
    this.fd = fd;
    this.index = index;
    this.base = base;
  }
  
  /**
   * Does nothing beyond the cast, which fails with ClassCastException for any TemporaryVariables
   * that is not a TempVars.
   */
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
  }
  
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // Both index and base print as register text, as in "ldxc1 <fd>, <index>(<base>)", unlike the
    // numeric offset printed by lw.
    return String.format("ldxc1 %s, %s(%s)", fd.syntax(vars__), index.syntax(vars__), base.syntax(vars__));
  }
  
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // The fields run base, index, then fd, the opposite of the text order, and 6 + 5 + 5 + 5 + 5 +
    // 6 fixed and register characters total 32.
    return String.format("010011%5s%5s00000%5s000001", base.image(vars__), index.image(vars__), fd.image(vars__));
  }
  
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // The index register's bits 63..0 are read here and passed as a fixed Immediate, while base is
    // passed as the register mode itself, together with the constant 8 as a CARD(4) value.
    new mips64_load_fpu(new Immediate(Data.valueOf(Type.CARD(4), 8)), fd, new Immediate(index.access(pe__, vars__).bitField(63, 0)), base).execute(pe__, vars__);
  }
}
