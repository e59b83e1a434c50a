/*
 * Models a 32-bit subtraction rd = rs - rt with no overflow test. Info declares the three register
 * arguments and links Info_instruction under "#root", which builds the same operation wrapped in
 * an instruction.
 */
package ru.galrivex.microtesk.model.plasma.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.plasma.mode.R;

public final class subu extends Operation
{
  public static final IInfo INFO = new Info(); 

  private static final class Info extends InfoAndRule
  {
    Info()
    {
      super(subu.class,
          "subu",
          new ArgumentDecls()
            .add("rd", R.INFO)
            .add("rs", R.INFO)
            .add("rt", R.INFO),
          new Shortcuts()
            .addShortcut(new Info_instruction(), "#root")
      );
    }

    @Override public Operation create(Map<String, Primitive> __arguments)
    {
      final R rd = getArgument("rd", __arguments);
      final R rs = getArgument("rs", __arguments);
      final R rt = getArgument("rt", __arguments);
      return new subu(rd, rs, rt);
    }
  }

  private static final class Info_instruction extends InfoAndRule
  {
    Info_instruction()
    {
      super(instruction.class,
          "subu",
          new ArgumentDecls()
            .add("rd", R.INFO)
            .add("rs", R.INFO)
            .add("rt", R.INFO)
      );
    }

    @Override public Operation create(Map<String, Primitive> __arguments)
    {
      final R rd = getArgument("rd", __arguments);
      final R rs = getArgument("rs", __arguments);
      final R rt = getArgument("rt", __arguments);
      return new instruction(new subu(rd, rs, rt));
    }
  }
  

  public final R rd;
  public final R rs;
  public final R rt;
  
  public subu(R rd, R rs, R rt)
  {
    // These checks run only with Java assertions enabled; otherwise an unsupported register is
    // accepted without complaint.
    assert R.INFO.isSupported(rd);
    assert R.INFO.isSupported(rs);
    assert R.INFO.isSupported(rt);

    this.rd = rd;
    this.rs = rs;
    this.rt = rt;
  }

  @Override public String syntax()
  {
    return String.format("subu %s, %s, %s", this.rd.syntax(), this.rs.syntax(), this.rt.syntax());
  }

  @Override public String image()
  {
    // The encoding places rs, rt, rd, while the assembly text lists rd first. The 11-bit tail
    // differs from sub's only in its last bit.
    return String.format("000000%5s%5s%5s00000100011", this.rs.image(), this.rt.image(), this.rd.image());
  }

  public void action()
  {
    // Only bits 31..0 of each source take part, and the difference is stored without any check, so
    // it wraps. For example, 0 minus 1 stores 0xFFFFFFFF.
    this.rd.access().store(this.rs.access().bitField(31, 0).load().subtract(this.rt.access().bitField(31, 0).load()));
  }
}
