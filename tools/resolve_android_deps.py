#!/usr/bin/env python3
"""Resolve android-deps.txt the way Gradle would; write flat Maven wrapper POMs plus lock files.

Plain Maven cannot consume AndroidX/Material POMs (type-less AAR deps, strict ranges, alignment only in Gradle
constraints, nearest-wins). So: read Gradle module metadata (.module) where published, else the .pom (parents and
BOM imports applied); pick the Android/JVM runtime variant (android/androidJvm over jvm, runtime over api, release
over debug); follow Kotlin Multiplatform `available-at` redirects; apply constraints, platforms and exclusions; take
the highest requested version of each group:artifact (`pin` lines force one). Writes android-libs/pom.xml and
android-libs.lock (main set), android-test-libs/pom.xml and .lock (test set minus main set); lock lines are
G:A:V:type, dependents before dependencies, the app's roots first. Metadata comes only through `mvn dependency:get
-Dtransitive=false` (empty temp dir, in parallel), cached in the local repo. Unserved versions fail the run.

Usage: tools/resolve_android_deps.py [roots-file]      (env: MAVEN_REPO_LOCAL, RESOLVE_JOBS)
"""
import functools, heapq, json, os, re, subprocess, sys, tempfile, threading
import xml.etree.ElementTree as ET
from collections import defaultdict
from concurrent.futures import ThreadPoolExecutor
from types import SimpleNamespace as NS

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
REPO = os.environ.get('MAVEN_REPO_LOCAL') or os.path.expanduser('~/.m2/repository')
JOBS = int(os.environ.get('RESOLVE_JOBS', '8'))
GET = 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:get'
PLATFORMS = ('platform', 'enforced-platform')
MISSING, WARNED, LOCKS, LOCK = set(), set(), {}, threading.Lock()

def warn(msg):
    if msg not in WARNED:
        WARNED.add(msg)
        print('warning:', msg, file=sys.stderr)

# ---------------------------------------------------------------- versions (Gradle's ordering)
SPECIAL = {'dev': 0, 'rc': 2, 'snapshot': 3, 'final': 4, 'ga': 5, 'release': 6, 'sp': 7}

def vkey(v):
    """Numeric parts compare as numbers and beat words; an extra numeric part sorts higher, an extra word lower."""
    parts = re.findall(r'\d+|[^\d._+-]+', v)
    return [(8, int(p), '') if p.isdigit() else (SPECIAL.get(p.lower(), 1), 0, p) for p in parts] + [(7.5, 0, '')]

def plain(v, what=''):
    """One version for a Maven range: `[1.2]` -> 1.2; `[1.2,2)` -> its lower bound (with a warning)."""
    if not v or v[0] not in '[(':
        return v
    lo, comma, hi = v[1:-1].partition(',')
    if comma:
        warn(f'range {v} for {what}: using {lo.strip() or hi.strip()}')
    return lo.strip() or hi.strip()

def gradle_version(vd, what):
    vd = vd or {}
    strict = vd.get('strictly')
    if strict and strict[0] in '[(' and vd.get('prefers'):
        strict = vd['prefers']
    return plain(strict or vd.get('requires') or vd.get('prefers'), what)

# ---------------------------------------------------------------- download through dependency:get
def fetch(g, a, v, ext):
    """Path of g:a:v's .ext in the local repo, fetched with dependency:get if needed; None if not served."""
    p, coord = os.path.join(REPO, *g.split('.'), a, v, f'{a}-{v}.{ext}'), f'{g}:{a}:{v}:{ext}'
    with LOCK:
        lock = LOCKS.setdefault(p, threading.Lock())
    with lock:
        if not os.path.exists(p) and coord not in MISSING:
            with tempfile.TemporaryDirectory() as tmp:   # dependency:get must not run inside a project
                subprocess.run(['mvn', '-B', '-q', '-U', f'-Dmaven.repo.local={REPO}', GET, '-Dtransitive=false',
                                f'-Dartifact={coord}'], cwd=tmp, capture_output=True)
            if not os.path.exists(p):
                MISSING.add(coord)
    return p if os.path.exists(p) else None

# ---------------------------------------------------------------- metadata: .module, else .pom
@functools.cache
def meta(g, a, v, platform=False):
    """NS(deps=[(g, a, v|None, is_platform, excludes)], cons=[(g, a, v)], kind='aar'|'jar'|None, expand=bool).
    kind None: no artifact of its own (KMP root, BOM, empty module); expand: leave the jar's POM to Maven."""
    pom = fetch(g, a, v, 'pom')
    if pom is None:
        return None
    with open(pom, encoding='utf-8', errors='replace') as f:
        gradle = 'published-with-gradle-metadata' in f.read()
    if gradle and (mod := fetch(g, a, v, 'module')):
        with open(mod, encoding='utf-8') as f:
            return from_module(json.load(f), f'{g}:{a}:{v}', f'{a}-{v}', platform)
    return from_pom(g, a, v, platform)

def score(attrs, platform):
    """Rank of a variant for an Android app's runtime class path (None: not usable)."""
    cat, usage = attrs.get('org.gradle.category', 'library'), attrs.get('org.gradle.usage', 'java-runtime')
    env, ptype = attrs.get('org.gradle.jvm.environment', ''), attrs.get('org.jetbrains.kotlin.platform.type', '')
    if cat != 'library' and cat not in PLATFORMS or (cat in PLATFORMS) != platform or env == 'non-jvm' \
            or ptype in ('common', 'native', 'js', 'wasm') or usage not in ('java-runtime', 'java-api'):
        return None
    return (env == 'android' or ptype == 'androidJvm', usage == 'java-runtime',
            attrs.get('com.android.build.api.attribute.BuildTypeAttr') != 'debug',
            attrs.get('org.gradle.dependency.bundling') != 'shadowed')

def from_module(d, what, base, platform):
    scored = [(s, var) for var in d.get('variants', []) if (s := score(var.get('attributes', {}), platform))]
    if not scored:
        warn(f'{what}: no {"platform" if platform else "JVM runtime"} variant; treated as empty')
        return NS(deps=[], cons=[], kind=None, expand=False)
    var = max(scored, key=lambda t: t[0])[1]
    if at := var.get('available-at'):   # Kotlin Multiplatform root: the real module lives elsewhere
        return NS(deps=[(at['group'], at['module'], at['version'], False, [])], cons=[], kind=None, expand=False)
    deps = [(x['group'], x['module'], gradle_version(x.get('version'), what),
             x.get('attributes', {}).get('org.gradle.category') in PLATFORMS,
             [(e.get('group', '*'), e.get('module', '*')) for e in x.get('excludes', [])])
            for x in var.get('dependencies', [])]
    cons = [(x['group'], x['module'], gradle_version(x.get('version'), what))
            for x in var.get('dependencyConstraints', [])]
    files = [f.get('url', f['name']) for f in var.get('files', [])]
    kind = None if platform or not files else 'aar' if any(n.endswith('.aar') for n in files) else 'jar'
    if kind and f'{base}.{kind}' not in files:
        warn(f'{what}: files {files} are not the plain Maven artifact; using {base}.{kind} anyway')
    return NS(deps=deps, cons=[c for c in cons if c[2]], kind=kind, expand=False)

def load_xml(p):
    root = ET.parse(p).getroot()
    for e in root.iter():
        e.tag = e.tag.split('}')[-1]
    return root

def text(e, tag):
    return (e.findtext(tag) or '').strip() if e is not None else ''

def interpolate(s, props):
    for _ in range(5):
        s = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
    return s

@functools.cache
def pom_model(g, a, v):
    """(properties, managed {(g, a): (version, scope)}, project element, has parent), parents and BOMs applied."""
    p = fetch(g, a, v, 'pom')
    if p is None:
        return None
    x = load_xml(p)
    props, managed, par = {}, {}, x.find('parent')
    if par is not None and (pm := pom_model(text(par, 'groupId'), text(par, 'artifactId'), text(par, 'version'))):
        props.update(pm[0])
        managed.update(pm[1])
    pg, pv = text(x, 'groupId') or text(par, 'groupId'), text(x, 'version') or text(par, 'version')
    props.update({'project.groupId': pg, 'project.version': pv, 'project.artifactId': a, 'pom.version': pv,
                  'version': pv, 'project.parent.version': text(par, 'version')})
    props.update({e.tag: (e.text or '').strip() for e in x.findall('properties/*')})
    for d in x.findall('dependencyManagement/dependencies/dependency'):
        dg, da, dv = (interpolate(text(d, k), props) for k in ('groupId', 'artifactId', 'version'))
        if text(d, 'scope') == 'import':
            if bom := pom_model(dg, da, plain(dv)):
                managed.update(bom[1])
        else:
            managed[(dg, da)] = (plain(dv, f'{dg}:{da}'), text(d, 'scope'))
    return props, managed, x, par is not None

def from_pom(g, a, v, platform):
    props, managed, x, has_parent = pom_model(g, a, v)
    if platform:   # a BOM used as a platform: its managed versions are constraints
        return NS(deps=[], cons=[(mg, ma, mv) for (mg, ma), (mv, _) in managed.items() if mv], kind=None, expand=False)
    deps = []
    for d in x.findall('dependencies/dependency'):
        dg, da = interpolate(text(d, 'groupId'), props), interpolate(text(d, 'artifactId'), props)
        mv, ms = managed.get((dg, da), (None, None))
        if (text(d, 'scope') or ms or 'compile') not in ('compile', 'runtime') or text(d, 'optional') == 'true':
            continue   # test/provided/system scopes and optional deps never reach the app's runtime
        dv = plain(interpolate(text(d, 'version'), props) or mv or '', f'{dg}:{da}') or None
        if dv and '${' in dv:
            warn(f'{g}:{a}:{v}: unresolved version {dv} for {dg}:{da}; it must come from elsewhere')
            dv = None
        deps.append((dg, da, dv, False, [(text(e, 'groupId') or '*', text(e, 'artifactId') or '*')
                                         for e in d.findall('exclusions/exclusion')]))
    packaging = text(x, 'packaging') or 'jar'
    kind = 'aar' if packaging == 'aar' else None if packaging == 'pom' else 'jar'
    return NS(deps=deps, cons=[], kind=kind, expand=kind == 'jar' and has_parent)

# ---------------------------------------------------------------- graph resolution (to a fixed point)
def resolve(roots, pins, pool):
    """Returns ({ga: version}, {ga: {ga}} edges, {ga: meta}, {ga: highest version asked for, pins ignored})."""
    prev = {}
    for _ in range(30):
        reqs, cons, plat, edges, seen = defaultdict(set), defaultdict(set), set(), defaultdict(set), {}

        def pick(ga, pinned=True):
            vs = reqs[ga] | cons[ga] | ({prev[ga]} if ga in prev else set())
            return (pinned and pins.get(ga)) or (max(vs, key=vkey) if vs else None)

        for g, a, v in roots:
            reqs[(g, a)].add(v)
        frontier, waiting = [((g, a), frozenset()) for g, a, _ in roots], []
        while frontier or waiting:
            if not frontier:   # asked for without a version: visit once a constraint or another path gives one
                frontier = [(ga, ex) for ga, ex in waiting if pick(ga)]
                if not frontier:
                    sys.exit('no version known for: ' + ', '.join(sorted({f'{g}:{a}' for (g, a), _ in waiting})))
                waiting = [(ga, ex) for ga, ex in waiting if not pick(ga)]
            todo = {}
            for ga, ex in frontier:
                if ga in seen and seen[ga][1] <= ex:   # already visited with no more exclusions than this path
                    continue
                if not pick(ga):
                    waiting.append((ga, ex))
                    continue
                seen[ga] = todo[ga] = (pick(ga), ex & seen[ga][1] if ga in seen else ex)
            metas = pool.map(lambda t: meta(*t), [(*ga, v, ga in plat) for ga, (v, _) in todo.items()])
            frontier = []
            for (ga, (v, ex)), m in zip(todo.items(), metas):
                for cg, ca, cv in (m.cons if m else []):
                    cons[(cg, ca)].add(cv)
                for dg, da, dv, is_platform, dex in (m.deps if m else []):
                    if {(dg, da), (dg, '*'), ('*', da), ('*', '*')} & ex:
                        continue
                    if dv:
                        reqs[(dg, da)].add(dv)
                    if is_platform:
                        plat.add((dg, da))
                    edges[ga].add((dg, da))
                    frontier.append(((dg, da), ex | frozenset(dex)))
        final = {ga: pick(ga) for ga in seen}
        if all(final[ga] == v for ga, (v, _) in seen.items()):
            metas = {ga: meta(*ga, v, ga in plat) for ga, v in final.items()}
            missing = sorted(f'{g}:{a}:{v}' for (g, a), v in final.items() if metas[(g, a)] is None)
            if missing:
                sys.exit('not served or not downloadable (pin a served version with a `pin G:A:V` line):\n  ' + '\n  '.join(missing))
            return final, edges, metas, {ga: pick(ga, False) for ga in seen}
        prev = final
    sys.exit('resolution did not settle after 30 passes')

def topo(roots, nodes, edges):
    """Dependents before dependencies; ties go to the app's roots (in file order), then discovery order."""
    rank = {ga: i for i, ga in enumerate(roots)}
    rank.update({ga: len(roots) + i for i, ga in enumerate(nodes) if ga not in rank})
    indeg = defaultdict(int)
    for p in nodes:
        for c in edges[p] - {p}:
            indeg[c] += c in rank
    heap, out, done = [(rank[ga], ga) for ga in nodes if not indeg[ga]], [], set()
    heapq.heapify(heap)
    while len(out) < len(nodes):
        if not heap:   # a cycle: release its best-ranked node
            heap = [min((rank[n], n) for n in nodes if n not in done)]
        _, ga = heapq.heappop(heap)
        if ga not in done:
            done.add(ga)
            out.append(ga)
            for c in edges[ga] - {ga}:
                if c in rank and c not in done:
                    indeg[c] -= 1
                    if indeg[c] == 0:
                        heapq.heappush(heap, (rank[c], c))
    return out

# ---------------------------------------------------------------- output
POM = """<?xml version="1.0" encoding="UTF-8"?>
<!-- GENERATED by tools/resolve_android_deps.py from android-deps.txt ({title}). Do not edit: run tools/lock.sh.
     The flat, already resolved set. AARs (and plain jars) carry a *:* exclusion so Maven never reads their
     dependency lists; jars whose POM has a parent are left for Maven to expand. The build below unzips the AARs'
     classes.jar and libs/*.jar into target/classes, so this module's jar carries their classes. -->
<project xmlns="http://maven.apache.org/POM/4.0.0" xmlns:xsi="http://www.w3.org/2001/XMLSchema-instance"
         xsi:schemaLocation="http://maven.apache.org/POM/4.0.0 https://maven.apache.org/xsd/maven-4.0.0.xsd">
  <modelVersion>4.0.0</modelVersion>
  <groupId>app.local</groupId>
  <artifactId>{artifact}</artifactId>
  <version>1.0</version>
  <packaging>jar</packaging>
  <properties><project.build.sourceEncoding>UTF-8</project.build.sourceEncoding></properties>

{managed}  <dependencies>
{deps}
  </dependencies>

  <build>
    <plugins>
      <plugin>
        <groupId>org.apache.maven.plugins</groupId><artifactId>maven-dependency-plugin</artifactId><version>3.8.1</version>
        <executions><execution>
          <id>copy-aars</id><phase>generate-resources</phase><goals><goal>copy-dependencies</goal></goals>
          <configuration>
            <includeTypes>aar</includeTypes>
            <outputDirectory>${{project.build.directory}}/aar</outputDirectory>
          </configuration>
        </execution></executions>
      </plugin>
      <plugin>
        <groupId>org.codehaus.mojo</groupId><artifactId>exec-maven-plugin</artifactId><version>3.5.1</version>
        <executions><execution>
          <id>aar-classes</id><phase>process-resources</phase><goals><goal>exec</goal></goals>
          <configuration>
            <executable>${{java.home}}/bin/java</executable>
            <arguments>
              <argument>${{project.basedir}}/../tools/AarTool.java</argument>
              <argument>classes</argument>
              <argument>${{project.build.directory}}/aar</argument>
              <argument>${{project.build.outputDirectory}}</argument>
            </arguments>
          </configuration>
        </execution></executions>
      </plugin>
{plugins}
    </plugins>
  </build>
</project>
"""
PLUGINS = {'clean': '3.4.1', 'resources': '3.3.1', 'compiler': '3.14.0', 'surefire': '3.5.3', 'jar': '3.4.2',
           'install': '3.1.4'}   # pinned default-lifecycle plugins (Maven 3.8's defaults are old)
EXCLUDE_ALL = '\n      <exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'

def write_module(artifact, title, order, vers, metas, managed):
    """Managed artifacts are declared without a version, so dependencyManagement's version applies."""
    def dep(ga, version, body='', indent='    '):
        v = f'<version>{version}</version>' if version else ''
        return f'{indent}<dependency><groupId>{ga[0]}</groupId><artifactId>{ga[1]}</artifactId>{v}{body}</dependency>'
    deps = [dep(ga, None if ga in managed else vers[ga],
                ('<type>aar</type>' if metas[ga].kind == 'aar' else '') + ('' if metas[ga].expand else EXCLUDE_ALL))
            for ga in order]
    mgmt = '\n'.join(dep(ga, v, indent='      ') for ga, v in sorted(managed.items()))
    mgmt = f'  <dependencyManagement>\n    <dependencies>\n{mgmt}\n    </dependencies>\n  </dependencyManagement>\n\n' \
        if mgmt else ''
    os.makedirs(os.path.join(BASE, artifact), exist_ok=True)
    with open(os.path.join(BASE, artifact, 'pom.xml'), 'w') as f:
        f.write(POM.format(title=title, artifact=artifact, managed=mgmt, deps='\n'.join(deps), plugins='\n'.join(
            f'      <plugin><artifactId>maven-{n}-plugin</artifactId><version>{v}</version></plugin>'
            for n, v in PLUGINS.items())))
    with open(os.path.join(BASE, f'{artifact}.lock'), 'w') as f:
        f.writelines(f'{g}:{a}:{vers[(g, a)]}:{metas[(g, a)].kind}\n' for g, a in order)

def read_roots(fn):
    roots, test, pins = [], [], {}
    with open(fn) as f:
        for n, line in enumerate(f, 1):
            words = line.split('#', 1)[0].split()
            if not words:
                continue
            kind, coord = (words[0], words[1:]) if words[0] in ('test', 'pin') else ('main', words)
            parts = coord[0].split(':') if len(coord) == 1 else []
            if len(parts) != 3:
                sys.exit(f'{fn}:{n}: expected [test|pin] G:A:V')
            if kind == 'pin':
                pins[tuple(parts[:2])] = parts[2]
            else:
                (test if kind == 'test' else roots).append(tuple(parts))
    return roots, test, pins

def resolve_set(name, roots, pins, pool, exclude=frozenset()):
    vers, edges, metas, wanted = resolve([(g, a, pins.get((g, a), v)) for g, a, v in roots], pins, pool)
    order = [ga for ga in topo([(g, a) for g, a, _ in roots], list(vers), edges)
             if metas[ga].kind and ga not in exclude]
    kinds = [metas[ga].kind for ga in order]
    print(f'{name}: {kinds.count("aar")} aar + {kinds.count("jar")} jar', flush=True)
    for ga, w in wanted.items():
        if ga in pins and w and vkey(w) > vkey(vers[ga]):
            warn(f'{name}: {ga[0]}:{ga[1]} is held at {vers[ga]} although {w} is asked for')
    return order, vers, metas

def main():
    roots, test_roots, pins = read_roots(sys.argv[1] if len(sys.argv) > 1 else os.path.join(BASE, 'android-deps.txt'))
    with ThreadPoolExecutor(JOBS) as pool:
        order, vers, metas = resolve_set('android-libs', roots, pins, pool)
        # The test set is resolved with the main set's versions held, minus what the main set already has.
        torder, tvers, tmetas = resolve_set('android-test-libs', test_roots, {**pins, **vers},
                                            pool, exclude=set(order))
    managed = {ga: vers[ga] for ga in order
               if ga in pins or ga[0] == 'org.jetbrains.kotlinx' and ga[1].startswith('kotlinx-coroutines')}
    write_module('android-libs', 'main set', order, vers, metas, managed)
    write_module('android-test-libs', 'test set minus the main set', torder, tvers, tmetas,
                 {ga: tvers[ga] for ga in torder if ga in pins})
    shown = ('core', 'activity', 'lifecycle-common-jvm', 'viewpager2', 'annotation-jvm', 'kotlinx-coroutines-core-jvm')
    print('  ' + ', '.join(f'{a} {vers[(g, a)]}' for g, a in order if a in shown))

if __name__ == '__main__':
    main()
