/*
 * Models the floor.w instruction for the MIPS64 test model, a twin of floor.l that differs in its
 * mnemonic, its last six encoding bits and its execution through cvtw_fmt. Info creates the bare
 * operation from named arguments op_fmt, fd and fs. Info_instruction, registered as a "#root"
 * shortcut, creates it already wrapped in an instruction. Text, binary image and behaviour all
 * come from the three stored modes.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.FMT_FORMAT;
import ru.galrivex.microtesk.model.mips64.mode.FR;

public final class floorw_fmt extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "floorw_fmt", floorw_fmt.class, null);
      addArgument("op_fmt", FMT_FORMAT.INFO);
      addArgument("fd", FR.INFO);
      addArgument("fs", FR.INFO);
      addShortcut(new Info_instruction(), new String[] { "#root"} );
    }
    
    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final IsaPrimitive op_fmt = getArgument("op_fmt", args);
      final FR fd = (FR) getArgument("fd", args);
      final FR fs = (FR) getArgument("fs", args);
      return new floorw_fmt(op_fmt, fd, fs);
    }
  }
  
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "floorw_fmt", instruction.class, null);
      addArgument("op_fmt", FMT_FORMAT.INFO);
      addArgument("fd", FR.INFO);
      addArgument("fs", FR.INFO);
    }
    
    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final IsaPrimitive op_fmt = getArgument("op_fmt", args);
      final FR fd = (FR) getArgument("fd", args);
      final FR fs = (FR) getArgument("fs", args);
      return new instruction(new floorw_fmt(op_fmt, fd, fs));
    }
  }
  
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  
  public final IsaPrimitive op_fmt;
  public final FR fd;
  public final FR fs;
  
  public floorw_fmt(IsaPrimitive op_fmt, FR fd, FR fs) {
    // Each assertion checks that the argument belongs to the expected mode family; with assertions
    // disabled nothing is checked.
    assert FMT_FORMAT.INFO.isSupported(op_fmt);
    assert FR.INFO.isSupported(fd);
    assert FR.INFO.isSupported(fs);
    
    this.op_fmt = op_fmt;
    this.fd = fd;
    this.fs = fs;
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    TempVars vars__ = (TempVars) tempVars;
  }
  
  @Override
  public String syntax(TemporaryVariables tempVars) {
    TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    
    // The format mode's own syntax supplies the suffix after "floor.w.", so the mnemonic changes
    // with the chosen format.
    return String.format("floor.w.%s %s, %s",
        op_fmt.syntax(vars__),
        fd.syntax(vars__),
        fs.syntax(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // The encoding orders the fields as format, fs, then fd; each %5s field is only padded with
    // spaces, never cut, so operand images must be exactly five characters to keep 32.
    return String.format("010001%5s00000%5s%5s001111",
        op_fmt.image(vars__),
        fs.image(vars__),
        fd.image(vars__));
  }

  /**
   * No work of its own is done here: a fresh cvtw_fmt over the same format and registers is
   * executed, so fd receives that conversion's result.
   */
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // <floor.w.s fd, fs>
    // <floor.w.d fd, fs>
    new cvtw_fmt(op_fmt, fd, fs).execute(pe__, vars__);
  }
}
